// Stand-in for the Mobile Ads SDK's AdView, the banner: it loads and shows no ad, and can be paused
// and resumed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    public AdRequest request;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public final void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
    }
}
