/*
 * Serves two roles for WifiSignalScope. As an activity-result callback it reports whether the user
 * turned on Wi-Fi (mode 0) or location (other modes) in system settings, and starts a scan only if
 * that prompt's shown flag is still set and the other setting is on too. As a network-selection
 * listener it stores the chosen ScanData, enables Save to match, and shows a details dialog built
 * from the scan fields.
 */
package app.wifi;

import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.valrolio.wifisignalscope.WifiSignalScope;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.Date;

// Shared handler; mode selects whether it reacts to the Wi-Fi or the location settings result.
public final class WifiResultHandler implements ActivityResultCallback, OnNetworkSelectedListener {
    public final int mode;
    public final WifiSignalScope scope;

    public WifiResultHandler(WifiSignalScope wifiSignalScope, int mode) {
        this.mode = mode;
        this.scope = wifiSignalScope;
    }

    @Override
    public final void onActivityResult(Object obj) {
        WifiSignalScope wifiSignalScope = this.scope;
        switch (mode) {
            case 0:
                if (wifiSignalScope.wifiManager.isWifiEnabled()) {
                    Toast.makeText(wifiSignalScope, "Wi-Fi enabled successfully", Toast.LENGTH_SHORT).show();
                    // The flag is cleared before scanning, so a second settings result does not
                    // start another scan.
                    if (wifiSignalScope.wifiDialogShown) {
                        wifiSignalScope.wifiDialogShown = false;
                        // Wi-Fi and location must both be on before startScan is called.
                        if (wifiSignalScope.isLocationEnabled()) {
                            wifiSignalScope.startScan();
                        }
                    }
                } else {
                    Toast.makeText(wifiSignalScope, "Wi-Fi is still disabled", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (wifiSignalScope.isLocationEnabled()) {
                    Toast.makeText(wifiSignalScope, "Location enabled successfully", Toast.LENGTH_SHORT).show();
                    if (wifiSignalScope.locationDialogShown) {
                        wifiSignalScope.locationDialogShown = false;
                        if (wifiSignalScope.wifiManager.isWifiEnabled()) {
                            wifiSignalScope.startScan();
                        }
                    }
                } else {
                    Toast.makeText(wifiSignalScope, "Location is still disabled", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void showNetworkDetails(ScanData scanData) {
        WifiSignalScope wifiSignalScope = this.scope;
        // A null argument clears the selection and disables Save, so the Save button then does
        // nothing.
        wifiSignalScope.selectedNetwork = scanData;
        wifiSignalScope.saveButton.setEnabled(scanData != null);
        if (scanData != null) {
            // Wall-clock time of boot, used to turn the scan timestamp into a date
            long bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // The timestamp is taken as microseconds since boot and divided by 1000 to get ms.
            // With now 1,000,000,000 ms and 200,000 ms since boot, boot is at 999,800,000; a
            // timestamp of 150,000,000 adds 150,000 ms, so last seen is 999,950,000.
            long lastSeenMillis = bootTimeMillis + (scanData.timestamp / 1000);
            int frequency = scanData.frequency;
            // Band from the frequency in MHz: 2437 gives 2.4 GHz, 5180 gives 5 GHz, 5950 gives
            // Unknown as it lies between the ranges, and anything from 6000 up gives 6 GHz.
            String band = frequency >= 2400 && frequency <= 2500 ? "2.4 GHz" : frequency >= 5000 && frequency <= 5900 ? "5 GHz" : frequency >= 6000 ? "6 GHz" : "Unknown";
            int channelWidth = scanData.channelWidth;
            // Any other width code is Unknown.
            String width = channelWidth != ScanResult.CHANNEL_WIDTH_20MHZ ? channelWidth != ScanResult.CHANNEL_WIDTH_40MHZ ? channelWidth != ScanResult.CHANNEL_WIDTH_80MHZ ? channelWidth != ScanResult.CHANNEL_WIDTH_160MHZ ? channelWidth != ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ ? "Unknown" : "80+80 MHz" : "160 MHz" : "80 MHz" : "40 MHz" : "20 MHz";
            String capabilities = scanData.capabilities;
            // Checked in order and the first match wins: a string holding both WPA2 and WPA3
            // reports WPA3, any WEP match beats the rest, and no match gives Open.
            String security = capabilities.contains("WEP") ? "WEP" : capabilities.contains("WPA3") ? "WPA3" : capabilities.contains("WPA2") ? "WPA2" : capabilities.contains("WPA") ? "WPA" : "Open";
            StringBuilder sb = new StringBuilder();
            sb.append("SSID: ");
            sb.append(scanData.ssid);
            sb.append("\n\nSignal Strength: ");
            // Rounded to a whole percent, so 67.5 prints as 68 followed by a percent sign.
            sb.append(String.format("%.0f%%", scanData.signalPercent));
            sb.append("\nRSSI: ");
            sb.append(scanData.level);
            sb.append(" dBm\n\nBSSID: ");
            sb.append(scanData.bssid);
            sb.append("\nFrequency Band: ");
            sb.append(band);
            sb.append("\nFrequency: ");
            sb.append(frequency);
            sb.append(" MHz\nChannel Width: ");
            sb.append(width);
            sb.append("\nCenter Frequency 1: ");
            sb.append(scanData.centerFreq0);
            sb.append(" MHz\nCenter Frequency 2: ");
            sb.append(scanData.centerFreq1);
            sb.append(" MHz\n\nSecurity: ");
            sb.append(security);
            sb.append("\nCapabilities: ");
            sb.append(capabilities);
            sb.append("\n\nLast Seen: ");
            // Formatted in the device's default time zone.
            sb.append(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(lastSeenMillis)));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(wifiSignalScope);
            alertDialogBuilder.setTitle("Wi-Fi Network Details");
            AlertController.AlertParams alertDialogParams = alertDialogBuilder.P;
            alertDialogParams.mMessage = sb.toString();
            alertDialogParams.mPositiveButtonText = "Close";
            // With a null listener, Close only dismisses the dialog.
            alertDialogParams.mPositiveButtonListener = null;
            alertDialogBuilder.create().show();
        }
    }
}
