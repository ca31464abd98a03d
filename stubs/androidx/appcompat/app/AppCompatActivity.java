// Stand-in for AndroidX AppCompat's AppCompatActivity: activity result launchers and the process
// lifecycle, on top of the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    // Request codes of the launchers start here, clear of the codes the app passes itself.
    public static final int FIRST_REQUEST_CODE = 0x1000;

    public final ArrayList<Launcher> launchers = new ArrayList<>();

    /**
     * Registers a result callback and returns the launcher that starts activities for it.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        Launcher launcher = new Launcher(FIRST_REQUEST_CODE + launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Launcher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped();
    }

    /**
     * Starts an activity under its request code; the result goes to its callback.
     */
    public final class Launcher extends ActivityResultLauncher {
        public final int requestCode;
        public final ActivityResultCallback callback;

        public Launcher(int requestCode, ActivityResultCallback callback) {
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        public final void launch(Intent input) {
            startActivityForResult(input, requestCode);
        }
    }
}
