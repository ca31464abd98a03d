// Stand-in for AndroidX Lifecycle's LifecycleRegistry: a(observer) adds, D(observer) removes.
package androidx.lifecycle;

import java.util.ArrayList;

public final class LifecycleRegistry {
    public final ArrayList<d_2> observers = new ArrayList<>();

    public final void a(d_2 observer) {
        observers.add(observer);
    }

    public final void D(d_2 observer) {
        observers.remove(observer);
    }
}
