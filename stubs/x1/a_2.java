// Stand-in for the Mobile Ads SDK's app-open load task, run on the background executor.
package x1;

import android.content.Context;

public final class a_2 implements Runnable {
    public final Context context;
    public final v1.f_2 request;
    public final d.b_2 callback;

    public a_2(Context context, v1.f_2 request, d.b_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new r2.j_2(context, "", request.a, 1, callback).a();
    }
}
