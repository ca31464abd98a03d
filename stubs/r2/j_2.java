// Stand-in for the Mobile Ads SDK's app-open ad loader: with no ad service here, a() answers on
// the main thread with a blank ad.
package r2;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class j_2 {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public j_2(Context context, String adUnitId, Object request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public final void a() {
        u2.z_2.a.post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}
