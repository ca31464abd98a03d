// Stand-in for the consent SDK's UserMessagingPlatform: its OnConsentFormLoadSuccessListener.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }
}
