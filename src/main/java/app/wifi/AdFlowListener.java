package app.wifi;

/**
 * Told when the app-open ad flow is over, whether an ad was shown or not.
 */
public interface AdFlowListener {
    void onFlowFinished();
}
