// Stand-in for the Mobile Ads SDK's flag store: d.c.a(flag) gives the flag's value.
package b2;

public final class m {
    public static final m d = new m();

    public final Flags c = new Flags();

    public static final class Flags {
        public final Object a(r2.k_2 flag) {
            return flag.c();
        }
    }
}
