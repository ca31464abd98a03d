// Stand-in for the Mobile Ads SDK's AdError: its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
