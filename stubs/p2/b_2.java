// Stand-in for the Mobile Ads SDK's ObjectWrapper: wraps an object to hand it across.
package p2;

import android.os.Binder;

public final class b_2 extends Binder {
    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }
}
