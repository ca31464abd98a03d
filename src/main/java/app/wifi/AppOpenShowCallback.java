package app.wifi;

import android.app.Activity;
import android.util.Log;

import v1.a_2;

public final class AppOpenShowCallback extends o2.a_2 {
    public final AppOpenAdManager manager;
    public final AdFlowListener callback;
    public final Activity activity;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager appOpenAdManager, AdFlowListener adFlowListener) {
        super(null);
        this.manager = appOpenAdManager;
        this.callback = adFlowListener;
        this.activity = activity;
    }

    @Override
    public final void P() {
        AppOpenAdManager appOpenAdManager = manager;
        // Dropping the shown ad makes isAdAvailable false, so the loadAd call below actually
        // requests a fresh one.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onFlowFinished();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void Q(a_2 adShowError) {
        AppOpenAdManager appOpenAdManager = manager;
        // Same cleanup as dismissal: a failed show still frees the slot, finishes the flow and
        // preloads the next ad.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adShowError.b);
        callback.onFlowFinished();
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void R() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
