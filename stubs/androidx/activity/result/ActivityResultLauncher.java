// Stand-in for AndroidX Activity's ActivityResultLauncher: starts an activity for its result.
package androidx.activity.result;

import android.content.Intent;

public abstract class ActivityResultLauncher {
    public abstract void launch(Intent input);
}
