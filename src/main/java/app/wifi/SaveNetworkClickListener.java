/*
 * Validates the Save dialog's inputs and inserts the selected network, with the user's name and
 * password, as one row in the networks table of the activity's database helper. An empty name only
 * shows a toast and leaves the dialog open for correction; otherwise the row is written, a toast
 * confirms it and the dialog closes.
 */
package app.wifi;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valrolio.wifisignalscope.WifiSignalScope;

public final class SaveNetworkClickListener implements View.OnClickListener {
    public final WifiSignalScope scope;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final AlertDialog dialog;

    public SaveNetworkClickListener(WifiSignalScope wifiSignalScope, EditText editText, EditText editText2, AlertDialog alertDialog) {
        this.scope = wifiSignalScope;
        this.nameInput = editText;
        this.passwordInput = editText2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiSignalScope wifiSignalScope = this.scope;

        // Both inputs are trimmed, so a name of only spaces counts as empty and a password loses
        // its outer spaces.
        String name = nameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(wifiSignalScope, "Name cannot be empty", Toast.LENGTH_SHORT).show();
        } else {
            // Reads selectedNetwork at click time; the Save button only opens this dialog when it is
            // non-null.
            ScanData scanData = wifiSignalScope.selectedNetwork;
            String ssid = scanData.ssid;

            ContentValues contentValues = new ContentValues();
            contentValues.put("custom_name", name);
            contentValues.put("ssid", ssid);
            contentValues.put("bssid", scanData.bssid);
            contentValues.put("password", password);
            contentValues.put("signal_strength", scanData.level);
            contentValues.put("frequency", scanData.frequency);
            // The hidden flag is written as 1 for hidden and 0 otherwise.
            contentValues.put("is_hidden", scanData.hidden ? 1 : 0);
            // The returned row id is not read; the toast and dismiss below follow whatever the
            // insert returns.
            wifiSignalScope.dbHelper.getWritableDatabase().insert("networks", null, contentValues);
            Toast.makeText(wifiSignalScope, "Network saved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
