// Stand-in for AndroidX AppCompat's AlertController.AlertParams: what the dialog is built from.
package d;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class f_2 {
    public final Context a;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public DialogInterface.OnDismissListener k;
    public View o;

    public f_2(Context context) {
        this.a = context;
    }
}
