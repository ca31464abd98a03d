// Stand-in for the consent SDK's form provider: b holds the available form, null with no consent
// server here; a gives a form builder.
package u2;

import androidx.appcompat.widget.b0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final AtomicReference<l_2> b = new AtomicReference<>();
    public final Provider a;

    public k_2(d_2 component) {
        this.a = () -> new b0_2(component);
    }
}
