/*
 * Shows one saved network in a dialog, with the name and password editable and the SSID and BSSID
 * read-only. Save hands the inputs, the network and the callback to SaveNetworkListener, which
 * writes the change; cancel goes to DialogCancelListener.
 */
package app.wifi;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrolio.wifisignalscope.R;
import com.valrolio.wifisignalscope.SavedNetworksActivity;

public final class EditNetworkDialog extends Dialog {
    public EditNetworkDialog(SavedNetworksActivity activity, SavedNetwork network, ImportExportCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_edit_network);

        EditText customNameInput = findViewById(R.id.editCustomName);
        TextView ssidDisplay = findViewById(R.id.editSsid);
        TextView bssidDisplay = findViewById(R.id.editBssid);
        EditText passwordInput = findViewById(R.id.editPassword);
        RelativeLayout saveButton = findViewById(R.id.saveButton);
        RelativeLayout cancelButton = findViewById(R.id.cancelButton);

        // The fields start from the network's current values, so saving without edits writes the
        // same values back.
        customNameInput.setText(network.customName);
        ssidDisplay.setText(network.ssid);
        bssidDisplay.setText(network.bssid);
        passwordInput.setText(network.password);

        saveButton.setOnClickListener(new SaveNetworkListener(this, customNameInput, passwordInput, network, callback));
        cancelButton.setOnClickListener(new DialogCancelListener(4, this));
    }
}
