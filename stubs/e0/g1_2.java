// Stand-in for the consent SDK's consent information update: with no consent server here, the
// stored consent_status stays as it is and no form becomes available.
package e0;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class g1_2 implements Runnable {
    public final Activity activity;

    public g1_2(j1.k_2 executor, Activity activity, ConsentRequestParameters params, UserMessagingPlatform.OnConsentFormLoadSuccessListener loadListener, UserMessagingPlatform.OnConsentFormLoadFailureListener errorListener) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int status = u2.d_2.a(activity).b.getInt("consent_status", 0);
        Log.d("UserMessagingPlatform", "Consent information kept, status " + status);
    }
}
