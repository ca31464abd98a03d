// Stand-in for the consent SDK's form load listeners: a with the loaded form, b with the error.
package u2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class i_2 {
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded;
    public final androidx.lifecycle.j0_2 failed;

    public i_2(UserMessagingPlatform.OnConsentFormLoadSuccessListener loaded, androidx.lifecycle.j0_2 failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public final void a(ConsentForm form) {
        loaded.onConsentFormLoadSuccess(form);
    }

    public final void b(j0_2 error) {
        failed.a(error);
    }
}
