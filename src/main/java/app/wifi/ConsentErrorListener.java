package app.wifi;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Told when the consent information or form fails to load; reports the error.
 */
public final class ConsentErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public final void onConsentFormLoadFailure(u2.j0_2 error) {
        error.a();
    }
}
