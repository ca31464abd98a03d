// Stand-in for the consent SDK's ConsentInformation: a the component with its stored state, b the
// executor holder that the information update runs on.
package u2;

public final class k0_2 {
    public final d_2 a;
    public final j1.k_2 b = new j1.k_2(r2.z2_2.b);

    public k0_2(d_2 component) {
        this.a = component;
    }
}
