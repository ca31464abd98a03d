// Stand-in for AndroidX AppCompat's ListPopupWindow: its popup, handler and the runnable it posts.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class ListPopupWindow {
    public PopupWindow mPopup;
    public Handler mHandler;
    public Runnable mResizePopupRunnable;
}
