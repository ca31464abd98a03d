// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the app's observers get the start
// event when its first activity starts, and again when one starts after all had stopped.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int startedCounter;
    // The application whose activities are counted: a new one is a new process.
    public Application application;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }

    public final void activityStarted(Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            startedCounter = 0;
        }
        startedCounter++;
        if (startedCounter == 1) {
            registry.state = Lifecycle.State.STARTED;
            for (LifecycleObserver observer : new ArrayList<>(registry.observers)) {
                ((DefaultLifecycleObserver) observer).onStart(this);
            }
        }
    }

    public final void activityStopped() {
        startedCounter--;
        if (startedCounter == 0) {
            registry.state = Lifecycle.State.CREATED;
        }
    }
}
