// Stand-in for the Mobile Ads SDK's main-thread checks.
package q2;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    public static void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    public static void z(Handler handler) {
        if (handler.getLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Handler must run on the main UI thread.");
        }
    }
}
