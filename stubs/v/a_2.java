// Stand-in for AndroidX Core's ContextCompat.getDrawable.
package v;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
