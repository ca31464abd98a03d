// Stand-in for the Mobile Ads SDK's MobileAds: initialisation, with no ad service here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "Initialised for " + context.getPackageName());
    }
}
