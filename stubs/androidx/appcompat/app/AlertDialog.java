// Stand-in for AndroidX AppCompat's AlertDialog and its Builder, built on the framework
// AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertController.AlertParams params) {
        super(params.mContext);
        setTitle(params.mTitle);
        setMessage(params.mMessage);
        // A button without a listener only closes the dialog.
        if (params.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        setOnDismissListener(params.mOnDismissListener);
        if (params.mView != null) {
            setView(params.mView);
        }
    }

    /**
     * Offers only setTitle, while AppCompat's Builder also has setMessage, setPositiveButton,
     * setView and the other setters.
     */
    public static final class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        public final Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public final AlertDialog create() {
            return new AlertDialog(P);
        }
    }
}
