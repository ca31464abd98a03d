// Stand-in for AndroidX AppCompat's ListPopupWindow: its popup, handler and the runnable it posts.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class k2_2 {
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
