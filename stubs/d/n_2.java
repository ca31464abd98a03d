// Stand-in for AndroidX AppCompat's AppCompatActivity: activity result launchers and the process
// lifecycle, on top of the framework Activity.
package d;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.b_2;
import androidx.activity.result.d_2;
import androidx.lifecycle.f0_2;

import java.util.ArrayList;

public class n_2 extends Activity {
    // Request codes of the launchers start here, clear of the codes the app passes itself.
    public static final int FIRST_REQUEST_CODE = 0x1000;

    public final ArrayList<d_2> launchers = new ArrayList<>();

    /**
     * Registers a result callback and returns the launcher that starts activities for it.
     */
    public final d_2 l(ActivityResultCallback callback, b.b_2 contract) {
        d_2 launcher = new d_2(this, FIRST_REQUEST_CODE + launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (d_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(new b_2(resultCode, data));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        f0_2.k.activityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        f0_2.k.activityStopped();
    }
}
