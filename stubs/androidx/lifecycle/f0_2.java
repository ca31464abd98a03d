// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the app's observers get the start
// event when its first activity starts, and again when one starts after all had stopped.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public final class f0_2 implements r_2 {
    public static final f0_2 k = new f0_2();

    public final LifecycleRegistry h = new LifecycleRegistry();
    public int startedCount;
    // The application whose activities are counted: a new one is a new process.
    public Application application;

    @Override
    public final LifecycleRegistry g() {
        return h;
    }

    public final void activityStarted(Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            startedCount = 0;
        }
        startedCount++;
        if (startedCount == 1) {
            for (d_2 observer : new ArrayList<>(h.observers)) {
                observer.f(this);
            }
        }
    }

    public final void activityStopped() {
        startedCount--;
    }
}
