// Stand-in for the consent SDK's OnConsentFormDismissedListener.
package u3;

public interface b_2 {
    void onConsentFlowFinished();
}
