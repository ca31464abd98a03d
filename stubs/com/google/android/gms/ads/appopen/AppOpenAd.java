// Stand-in for the Mobile Ads SDK's AppOpenAd, a blank one: a its delegate, b its callback holder;
// and its AppOpenAdLoadCallback, told the loaded ad or the error.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public final r2.g_2 b = new r2.g_2();
    public final r2.a_2 a = new r2.a_2();

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError loadAdError);

        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
