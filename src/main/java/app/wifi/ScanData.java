/*
 * Copies one Wi-Fi scan result into fixed fields and derives a display name and a 0 to 100 signal
 * percent. bounds is left for callers to set.
 */
package app.wifi;

import android.graphics.RectF;
import android.net.wifi.ScanResult;

public final class ScanData {
    public final int level;
    public final float signalPercent;
    public final int frequency;
    public final String ssid;
    public final String capabilities;
    public final int centerFreq0;
    public final int centerFreq1;
    public final long timestamp;
    public final int channelWidth;
    public final String bssid;
    public final boolean hidden;
    public RectF bounds;
    public ScanData(ScanResult result) {
        String name = result.SSID;
        hidden = name.isEmpty();
        // An empty SSID marks the network as hidden and shows a placeholder name instead.
        if (hidden) {
            name = "<Hidden Network>";
        }
        ssid = name;
        level = result.level;
        frequency = result.frequency;
        capabilities = result.capabilities;
        final int minvisible = -100; 
        final int maxvisible = -50;

        // Map -100..-50 dBm linearly onto 0..100 percent
        float percent;
        if (level >= maxvisible) {
            percent = 100;
        } else if (level <= minvisible) {
            percent = 0;
        } else {
            // Each dBm above -100 adds 2 percent, so -70 gives 2 × 30 = 60; anything at -50 or
            // stronger is 100.
            percent = 2 * (level - minvisible);
        }
        this.signalPercent = percent;

        channelWidth = result.channelWidth;
        centerFreq0 = result.centerFreq0;
        centerFreq1 = result.centerFreq1;
        timestamp = result.timestamp;
        bssid = result.BSSID;
    }
}
