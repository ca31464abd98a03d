// Stand-in for AndroidX AppCompat's AlertDialog.Builder: e sets the title, a() builds the dialog.
package d;

import android.content.Context;

public final class j_2 {
    public final f_2 d_3;

    public j_2(Context context) {
        this.d_3 = new f_2(context);
    }

    public final void e(CharSequence title) {
        d_3.e = title;
    }

    public final k_2 a() {
        return new k_2(d_3);
    }
}
