// Stand-in for AndroidX AppCompat's AlertDialog, built on the framework AlertDialog.
package d;

import android.app.AlertDialog;

public final class k_2 extends AlertDialog {
    public k_2(f_2 params) {
        super(params.a);
        setTitle(params.e);
        setMessage(params.f);
        // A button without a listener only closes the dialog.
        if (params.g != null) {
            setButton(BUTTON_POSITIVE, params.g, params.h);
        }
        if (params.i != null) {
            setButton(BUTTON_NEGATIVE, params.i, params.j);
        }
        setOnDismissListener(params.k);
        if (params.o != null) {
            setView(params.o);
        }
    }
}
