// Stand-in for the consent SDK's form load listeners: a with the loaded form, b with the error.
package u2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class i_2 {
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded;
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener failed;

    public i_2(UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded, UserMessagingPlatform.OnConsentFormLoadFailureListener failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public final void a(ConsentForm form) {
        loaded.onConsentFormLoadSuccess(form);
    }

    public final void b(j0_2 error) {
        failed.onConsentFormLoadFailure(error);
    }
}
