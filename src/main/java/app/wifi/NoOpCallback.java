package app.wifi;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Adds nothing to OnInitializationCompleteListener; the int argument is ignored.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    public NoOpCallback(int i) {
    }
}
