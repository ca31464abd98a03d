package app.wifi;

/**
 * Told which network the user selected in WifiSignalView, or null when the selection is cleared.
 */
public interface OnNetworkSelectedListener {
    void showNetworkDetails(ScanData scanData);
}
