// Stand-in for AndroidX AppCompat's AlertController: its AlertParams, what the dialog is built
// from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    /**
     * Holds only these fields, while AppCompat's AlertParams also has icon, list items and a
     * cancelable flag.
     */
    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
