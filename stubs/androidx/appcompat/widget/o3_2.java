// Stand-in for AndroidX Core's ShareCompat.IntentBuilder (a the context, b the send Intent, c the
// chooser title, d to g the email, CC, BCC and stream lists) and, made with the consent component
// and a form, the consent SDK's form factory in e.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class o3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public o3_2(Activity activity, int kind) {
        this.a = activity;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    public o3_2(u2.d_2 component, u2.l_2 form) {
        this.e = new u2.f0_2(component, form);
    }

    /**
     * Puts the list of addresses into the intent under the key.
     */
    public final void a(String key, ArrayList list) {
        ((Intent) b).putExtra(key, (String[]) list.toArray(new String[0]));
    }
}
