// Stand-in for the Mobile Ads SDK's AdView, the banner: it loads and shows no ad; b() pauses and
// c() resumes it.
package v1;

import android.content.Context;
import android.view.View;

public final class h_2 extends View {
    public f_2 request;
    public boolean paused;

    public h_2(Context context) {
        super(context);
    }

    public final void a(f_2 adRequest) {
        request = adRequest;
    }

    public final void b() {
        paused = true;
    }

    public final void c() {
        paused = false;
    }
}
