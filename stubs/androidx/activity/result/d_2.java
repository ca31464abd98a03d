// Stand-in for AndroidX Activity's ActivityResultLauncher under its short build name, t0(Intent).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class d_2 extends ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public d_2(Activity activity, int requestCode, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void launch(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }

    public final void t0(Intent input) {
        launch(input);
    }
}
