/*
 * Holds one stored network's values for listing and editing. id is not a constructor argument and
 * stays 0 until a caller sets it.
 */
package app.wifi;

public final class SavedNetwork {
    public long id;
    public final String ssid;
    public String customName;
    public String password;
    public String bssid;

    public SavedNetwork(String customName, String ssid, String bssid, String password, int signalStrength, int frequency, boolean isHidden) {
        this.customName = customName;
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }
}
