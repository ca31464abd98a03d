// Stand-in for the consent SDK's form loader: c gives the WebView's configuration, d the page's
// bridge.
package u2;

import com.google.android.ump.ConsentForm;

public final class o_2 {
    public final Provider c;
    public final r_2 d;

    public o_2(ConsentForm form) {
        p_2 config = new p_2(form.a);
        this.c = () -> config;
        this.d = new r_2(form);
    }
}
