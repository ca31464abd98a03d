// Stand-in for AndroidX Core's ContextCompat/ActivityCompat permission calls.
package u2;

import android.app.Activity;
import android.content.Context;

public final class w_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void q(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
