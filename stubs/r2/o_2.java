// Stand-in for the Mobile Ads SDK's flag set-up: a(Context) reads the flags; g is off.
package r2;

import android.content.Context;

public final class o_2 {
    public static final k_2 g = new k_2(Boolean.FALSE);

    public static void a(Context context) {
    }
}
