// Stand-in for the Mobile Ads SDK's FullScreenContentCallback: told when a full-screen ad is
// dismissed, fails to show or is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
