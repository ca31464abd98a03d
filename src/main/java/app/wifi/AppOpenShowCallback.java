/*
 * Reacts to the full-screen events of one shown app-open ad. Dismissal and a failed show both
 * empty the manager's ad slot, clear isShowingAd, tell the waiting AdFlowListener the flow is
 * over, and start loading the next ad with the stored activity as context.
 */
package app.wifi;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AdFlowListener callback;
    public final Activity activity;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager appOpenAdManager, AdFlowListener adFlowListener) {
        this.manager = appOpenAdManager;
        this.callback = adFlowListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = manager;
        // Clearing ad before loadAd matters: with the old ad still held and fresh, isAdAvailable
        // would return true and loadAd would skip the new request.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onFlowFinished();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adShowError) {
        AppOpenAdManager appOpenAdManager = manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adShowError.getMessage());
        callback.onFlowFinished();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
