// Stand-in for the consent SDK's WebView configuration: a the context the WebView is made in.
package u2;

import android.content.Context;

public final class p_2 {
    public final Context a;

    public p_2(Context context) {
        this.a = context;
    }
}
