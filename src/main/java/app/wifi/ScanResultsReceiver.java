package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrolio.wifisignalscope.WifiSignalScope;

// Mode 3: scan results receiver of the main screen; hands the results to the view and ends the scan.
public final class ScanResultsReceiver extends BroadcastReceiver {
    public final int mode;
    public final WifiSignalScope scope;

    public ScanResultsReceiver(int mode, WifiSignalScope wifiSignalScope) {
        this.mode = mode;
        this.scope = wifiSignalScope;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WifiSignalScope wifiSignalScope = this.scope;
        wifiSignalScope.signalView.updateNetworks(wifiSignalScope.wifiManager.getScanResults());
        wifiSignalScope.setScanningState(false);
    }
}
