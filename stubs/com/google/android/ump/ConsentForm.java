// Stand-in for the consent SDK's ConsentForm: a the Application, b the holder of the activity it
// shows over, d its data, e its loader, f its Dialog, g its WebView, h whether it was shown, i the
// load listener, j the dismissal listener, k the activity callbacks.
package com.google.android.ump;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import u2.h_2;
import u2.i_2;
import u2.j0_2;
import u2.l_2;
import u2.n_2;
import u2.o_2;

public final class ConsentForm {
    public static final class Holder {
        public Activity a;
    }

    public final Application a;
    public final Holder b = new Holder();
    public final l_2 d;
    public final o_2 e;
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<u3.b_2> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public ConsentForm(Application application, l_2 data) {
        this.a = application;
        this.d = data;
        this.e = new o_2(this);
    }

    /**
     * The page has loaded: the load listener gets the form.
     */
    public final void a() {
        i_2 listener = i.getAndSet(null);
        if (listener != null) {
            listener.a(this);
        }
    }

    /**
     * The form failed to load: the load listener gets the error.
     */
    public final void b(j0_2 error) {
        i_2 listener = i.getAndSet(null);
        if (listener != null) {
            listener.b(error);
        }
    }

    /**
     * The form is done: its dialog closes and the dismissal listener is told.
     */
    public final void c() {
        if (f != null) {
            f.dismiss();
        }
        h_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
        u3.b_2 listener = j.getAndSet(null);
        if (listener != null) {
            listener.onConsentFlowFinished();
        }
    }
}
