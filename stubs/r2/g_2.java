// Stand-in for the Mobile Ads SDK's full-screen callback holder: a is the app's callback.
package r2;

import android.os.Binder;

public final class g_2 extends Binder {
    public com.google.android.gms.ads.FullScreenContentCallback a;
}
