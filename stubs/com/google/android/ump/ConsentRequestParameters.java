// Stand-in for the consent SDK's ConsentRequestParameters and its Builder: whether the user is
// tagged as under the age of consent.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;

        public final Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public final ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
