// Stand-in for the consent SDK's form factory: d() makes the form.
package u2;

import com.google.android.ump.ConsentForm;

public final class f0_2 implements Provider {
    public final d_2 component;
    public final l_2 form;

    public f0_2(d_2 component, l_2 form) {
        this.component = component;
        this.form = form;
    }

    @Override
    public final Object d() {
        return new ConsentForm(component.a, form);
    }
}
