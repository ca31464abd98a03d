// Stand-in for the Mobile Ads SDK's flag: c() gives its value.
package r2;

public final class k_2 {
    public final Object a;

    public k_2(Object value) {
        this.a = value;
    }

    public final Object c() {
        return a;
    }
}
