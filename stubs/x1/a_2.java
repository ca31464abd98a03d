// Stand-in for the Mobile Ads SDK's app-open load task, run on the background executor.
package x1;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class a_2 implements Runnable {
    public final Context context;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public a_2(Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new r2.j_2(context, "", request.a, 1, callback).a();
    }
}
