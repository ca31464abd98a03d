package app.wifi;

import android.app.Dialog;
import android.view.View;

// Cancel button of the save dialog (mode 5) and of the edit dialog (mode 4): both close the dialog.
public final class DialogCancelListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCancelListener(int mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
