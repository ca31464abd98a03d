package app.wifi;

import android.net.wifi.ScanResult;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentForm;
import com.valrolio.wifisignalscope.SavedNetworksActivity;
import com.valrolio.wifisignalscope.WifiSignalScope;
import com.valrolio.wifisignalscope.WifiSignalView;

// Shared runnable; mode 20 and 19 set up the banner of the main and saved screens, 21 samples the
// selected network for the history graph, 14 is the consent form's load time-out.
public final class PostedRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public PostedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Puts a banner into the container and loads an ad request into it.
     */
    public static AdView banner(FrameLayout container) {
        AdView adView = new AdView(container.getContext());
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 20:
                WifiSignalScope wifiSignalScope = (WifiSignalScope) target;
                wifiSignalScope.adView = banner(wifiSignalScope.adViewContainer);
                break;
            case 19:
                SavedNetworksActivity savedNetworksActivity = (SavedNetworksActivity) target;
                savedNetworksActivity.adView = banner(savedNetworksActivity.adViewContainer);
                break;
            case 21:
                WifiSignalView view = (WifiSignalView) target;
                ScanData selected = view.selectedNetwork;
                // Stops once the selection is cleared; a new selection posts its own runnable.
                if (selected == null) {
                    return;
                }
                ScanResult newest = null;
                for (ScanResult r : view.wifiManager.getScanResults()) {
                    if (selected.bssid.equals(r.BSSID) && (newest == null || r.timestamp > newest.timestamp)) {
                        newest = r;
                    }
                }
                // Only a reading not sampled before goes into the history.
                if (newest != null && newest.timestamp != view.lastTimestamp) {
                    view.lastTimestamp = newest.timestamp;
                    view.addSignalSample(new ScanData(newest).signalPercent);
                }
                view.handler.postDelayed(this, 1000);
                break;
            default:
                ((ConsentForm) target).b(new u2.j0_2("Web view timeout.", 4));
                break;
        }
    }
}
