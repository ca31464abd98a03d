// Stand-in for the consent SDK's OnConsentFormLoadSuccessListener.
package u3;

public interface c_2 {
    void b(u2.j_2 consentForm);
}
