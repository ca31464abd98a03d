/*
 * Writes the edit dialog's name and password back to one saved network. It trims both inputs,
 * rejects an empty name, updates the SavedNetwork object and its database row, then reloads the
 * activity's list and closes the dialog. It reaches the activity through the callback's activity
 * field.
 */
package app.wifi;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valrolio.wifisignalscope.SavedNetworksActivity;

public final class SaveNetworkListener implements View.OnClickListener {
    public final EditText customNameInput;
    public final EditText passwordInput;
    public final SavedNetwork network;
    public final EditNetworkDialog dialog;
    public final ImportExportCallback callback;
    public SaveNetworkListener(EditNetworkDialog dialog, EditText customNameInput, EditText passwordInput, SavedNetwork network, ImportExportCallback callback) {
        this.dialog = dialog;
        this.customNameInput = customNameInput;
        this.passwordInput = passwordInput;
        this.network = network;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        EditNetworkDialog dialog = this.dialog;
        String newCustomName = customNameInput.getText().toString().trim();
        String newPassword = passwordInput.getText().toString().trim();

        // A name of only spaces trims to empty and fails here, and the dialog stays open showing
        // the error. An empty password is accepted.
        if (newCustomName.isEmpty()) {
            customNameInput.setError("Custom name cannot be empty");
            return;
        }

        // The object changes before the database write, so it holds the new values even if the
        // update matches no row.
        network.customName = newCustomName;
        network.password = newPassword;
        SavedNetworksActivity activity = callback.activity;

        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("custom_name", network.customName);
        values.put("bssid", network.bssid);
        values.put("password", network.password);
        // Matches the row by id. The ssid is not in the values, so it never changes here.
        db.update("networks", values, "id = ?", new String[]{String.valueOf(network.id)});

        Toast.makeText(activity, "Network updated", Toast.LENGTH_SHORT).show();
        activity.loadNetworks();

        dialog.dismiss();
    }
}
