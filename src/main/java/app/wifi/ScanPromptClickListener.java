/*
 * Handles the buttons of the location and Wi-Fi prompts shown by WifiSignalScope. The accept modes
 * open the matching system settings page through an activity-result launcher; the decline modes
 * toast why the setting is needed, clear the matching shown flag and dismiss the prompt.
 */
package app.wifi;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.valrolio.wifisignalscope.WifiSignalScope;

// Shared click listener for the location and Wi-Fi prompts; mode selects the button.
public final class ScanPromptClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WifiSignalScope scope;

    public ScanPromptClickListener(WifiSignalScope wifiSignalScope, int mode) {
        this.mode = mode;
        this.scope = wifiSignalScope;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WifiSignalScope wifiSignalScope = this.scope;

        // Modes 0 and 1 are the location prompt's accept and decline; 2 and every other value are
        // the Wi-Fi prompt's.
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                wifiSignalScope.locationSettingsLauncher.launch(intent);
                break;
            case 1:
                Toast.makeText(wifiSignalScope, "Location is required for Wi-Fi scanning", Toast.LENGTH_LONG).show();
                // WifiResultHandler starts a scan after a location result only while this flag is
                // set, so clearing it keeps this declined prompt from leading to a scan.
                wifiSignalScope.locationDialogShown = false;
                dialogInterface.dismiss();
                break;
            case 2:
                Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
                // Wi-Fi settings go through wifiSettingsLauncher, not the location launcher used in
                // mode 0.
                wifiSignalScope.wifiSettingsLauncher.launch(intent2);
                break;
            default:
                Toast.makeText(wifiSignalScope, "Wi-Fi is required for scanning", Toast.LENGTH_LONG).show();
                wifiSignalScope.wifiDialogShown = false;
                dialogInterface.dismiss();
                break;
        }
    }
}
