// Stand-in for the consent SDK's activity watcher: the form is done when its activity goes away.
package u2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;

public final class h_2 implements Application.ActivityLifecycleCallbacks {
    public final ConsentForm form;
    public final Activity activity;

    public h_2(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.c();
        }
    }

    @Override public final void onActivityCreated(Activity a, Bundle b) {}
    @Override public final void onActivityStarted(Activity a) {}
    @Override public final void onActivityResumed(Activity a) {}
    @Override public final void onActivityPaused(Activity a) {}
    @Override public final void onActivityStopped(Activity a) {}
    @Override public final void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
