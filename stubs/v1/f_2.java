// Stand-in for the Mobile Ads SDK's AdRequest, built from its builder; a is the request handed on.
package v1;

public final class f_2 {
    public final Object a;

    public f_2(s1.f_2 builder) {
        this.a = builder;
    }
}
