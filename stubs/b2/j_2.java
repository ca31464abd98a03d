// Stand-in for the consent SDK's JavaScript bridge: the page says "dismiss" when the user is done.
package b2;

import android.webkit.JavascriptInterface;

public final class j_2 {
    public final com.google.android.ump.ConsentForm form;

    public j_2(com.google.android.ump.ConsentForm form) {
        this.form = form;
    }

    @JavascriptInterface
    public final void a(String event) {
        if ("dismiss".equals(event)) {
            u2.z_2.a.post(form::c);
        }
    }
}
