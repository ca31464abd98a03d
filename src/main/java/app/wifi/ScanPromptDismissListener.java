/*
 * Runs on every dismissal of a prompt, whatever closed it, so the shown flag ends up false even
 * when no button handler cleared it.
 */
package app.wifi;

import android.content.DialogInterface;

import com.valrolio.wifisignalscope.WifiSignalScope;

// Clears the "dialog shown" flag of the location (mode 0) or Wi-Fi prompt.
public final class ScanPromptDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final WifiSignalScope scope;

    public ScanPromptDismissListener(WifiSignalScope wifiSignalScope, int mode) {
        this.mode = mode;
        this.scope = wifiSignalScope;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WifiSignalScope wifiSignalScope = this.scope;

        // Every mode other than 0 falls to the Wi-Fi flag.
        switch (mode) {
            case 0:
                wifiSignalScope.locationDialogShown = false;
                break;
            default:
                wifiSignalScope.wifiDialogShown = false;
                break;
        }
    }
}
