/*
 * Forwards the end of the consent step to the owning activity's showWebForm.
 */
package app.wifi;

public final class ConsentCallback implements u3.b_2 {
    public final ConsentFormLoader loader;

    public ConsentCallback(ConsentFormLoader consentFormLoader) {
        this.loader = consentFormLoader;
    }

    public final void onConsentFlowFinished() {
        loader.scope.showWebForm();
    }
}
