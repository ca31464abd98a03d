// Stand-in for the Mobile Ads SDK's AdRequest, built by its Builder; a is the request handed on.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Object a;

    public AdRequest(Builder builder) {
        this.a = builder;
    }

    public static final class Builder {
        public final AdRequest build() {
            return new AdRequest(this);
        }
    }
}
