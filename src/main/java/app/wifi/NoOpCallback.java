package app.wifi;

/**
 * Adds nothing to callback.Callback; the int argument is ignored.
 */
public final class NoOpCallback implements callback.Callback {
    public NoOpCallback(int i) {
    }
}
