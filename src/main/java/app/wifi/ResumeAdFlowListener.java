package app.wifi;

/**
 * Listener of the app-open ad shown when the app comes back, which owes nothing once it is done,
 * since the user is back on the screen under the ad.
 */
public final class ResumeAdFlowListener implements AdFlowListener {
    public final int mode;
    public final Object target;

    public ResumeAdFlowListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFlowFinished() {
    }
}
