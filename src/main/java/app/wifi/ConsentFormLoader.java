/*
 * Turns a loaded consent form into a full-screen, non-cancelable dialog over the WifiSignalScope
 * activity and wires a ConsentCallback so the activity moves on to showWebForm. The show path runs
 * at most once per form, guarded by an atomic flag, and must run on the main thread. If the form
 * cannot be shown, the error is handled and the callback runs at once so the flow still continues.
 */
package app.wifi;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.valrolio.wifisignalscope.WifiSignalScope;

import u2.j0_2;

public final class ConsentFormLoader implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final WifiSignalScope scope;

    public ConsentFormLoader(WifiSignalScope wifiSignalScope) {
        this.scope = wifiSignalScope;
    }

    // Shows the consent form when the stored consent status is 2
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        WifiSignalScope wifiSignalScope = this.scope;
        if (wifiSignalScope.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            ConsentCallback consentCallback = new ConsentCallback(this);
            // Checked before any form state is touched, so a call off the main thread throws and
            // leaves the form unchanged.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            j0_2 error = null;
            // compareAndSet flips the flag from false to true only once, so only the first call
            // shows the form and any later call takes the else branch.
            if (consentForm.h.compareAndSet(false, true)) {
                u2.h_2 lifecycleCallbacks = new u2.h_2(consentForm, wifiSignalScope);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = wifiSignalScope;
                Dialog dialog = new Dialog(wifiSignalScope, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                // Not cancelable, so a back press does not close the form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    error = new j0_2("Activity with null windows is passed in.", 3);
                } else {
                    // The form's view fills the translucent window.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    consentForm.j.set(consentCallback);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                }
            } else {
                error = new j0_2("ConsentForm#show can only be invoked once.", 3);
            }
            // Both failure paths end here, and calling the callback keeps the flow moving when no
            // form appears.
            if (error != null) {
                error.a();
                consentCallback.onConsentFlowFinished();
            }
        }
    }
}
