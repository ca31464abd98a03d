// Stand-in for the Mobile Ads SDK's logger.
package r2;

import android.util.Log;

public final class c3_2 {
    public static void g(Throwable throwable) {
        Log.w("Ads", "Remote call failed", throwable);
    }
}
