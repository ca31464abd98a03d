// Stand-in for the consent SDK's bridge provider: d() gives the page's bridge to the form.
package u2;

public final class r_2 {
    public final j_2 form;

    public r_2(j_2 form) {
        this.form = form;
    }

    public final b2.j_2 d() {
        return new b2.j_2(form);
    }
}
