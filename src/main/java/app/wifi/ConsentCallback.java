package app.wifi;

public final class ConsentCallback implements u3.b_2 {
    public final ConsentFormLoader loader;

    public ConsentCallback(ConsentFormLoader consentFormLoader) {
        this.loader = consentFormLoader;
    }

    /**
     * Runs after the form or after a show error; either way it goes on to showWebForm.
     */
    public final void onConsentFlowFinished() {
        ConsentFormLoader consentFormLoader = this.loader;
        int i = consentFormLoader.scope.consentInformation.a.b.getInt("consent_status", 0);
        consentFormLoader.scope.showWebForm();
    }
}
