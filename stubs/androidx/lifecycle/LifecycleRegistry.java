// Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the observers and the current state.
package androidx.lifecycle;

import java.util.ArrayList;

public final class LifecycleRegistry extends Lifecycle {
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    public Lifecycle.State state = Lifecycle.State.CREATED;

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only stores the observer, unlike AndroidX, which replays events to it.
        observers.add(observer);
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return state;
    }
}
