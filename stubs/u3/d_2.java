// Stand-in for the Mobile Ads SDK's MobileAds: initialisation, with no ad service here.
package u3;

import android.content.Context;
import android.util.Log;

import callback.Callback;

public final class d_2 {
    public static void w(Context context, Callback listener) {
        Log.d("MobileAds", "Initialised for " + context.getPackageName());
    }
}
