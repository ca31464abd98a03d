// Stand-in for the consent SDK's UserMessagingPlatform: its form load success and failure
// listeners.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(u2.j0_2 formError);
    }
}
