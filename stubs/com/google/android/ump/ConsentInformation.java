// Stand-in for the consent SDK's ConsentInformation: a the component with its stored state, b the
// executor holder that the information update runs on.
package com.google.android.ump;

import u2.d_2;

public final class ConsentInformation {
    public final d_2 a;
    public final j1.k_2 b = new j1.k_2(r2.z2_2.b);

    public ConsentInformation(d_2 component) {
        this.a = component;
    }
}
