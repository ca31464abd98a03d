// Stand-in for the consent SDK's bridge provider: d() gives the page's bridge to the form.
package u2;

import com.google.android.ump.ConsentForm;

public final class r_2 {
    public final ConsentForm form;

    public r_2(ConsentForm form) {
        this.form = form;
    }

    public final b2.j_2 d() {
        return new b2.j_2(form);
    }
}
