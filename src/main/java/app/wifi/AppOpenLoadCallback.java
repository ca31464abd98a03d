package app.wifi;

import android.util.Log;

import java.util.Date;

import r2.f_2;
import v1.k_2;

public final class AppOpenLoadCallback extends d.b_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void h(k_2 loadAdError) {
        // Cleared on failure too, so a later loadAd call is not blocked for good.
        manager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public final void i(Object obj) {
        f_2 appOpenAd = (f_2) obj;
        AppOpenAdManager manager = this.manager;
        manager.ad = appOpenAd;
        manager.isLoadingAd = false;
        // Starts the four-hour age window checked by isAdAvailable.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
