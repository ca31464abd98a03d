package s1;

import app.wifi.AdFlowListener;

/**
 * Made as f_2(16), the ad request builder that v1.f_2 is built from; made as f_2(25, manager),
 * the listener of the app-open ad shown when the app comes back, which owes nothing once it is
 * done, since the user is back on the screen under the ad.
 */
public final class f_2 implements AdFlowListener {
    public final int mode;
    public final Object target;

    public f_2(int mode) {
        this(mode, null);
    }

    public f_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFlowFinished() {
    }
}
