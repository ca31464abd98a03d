/*
 * Holds one app-open ad and the flags that keep its load and show steps from overlapping. loadAd
 * starts a request only when none is in flight and no fresh ad is held; AppOpenLoadCallback later
 * stores the ad and its load time, or only clears isLoadingAd on failure. showAd hands the held ad
 * an AppOpenShowCallback, whose dismiss and failure handlers empty the ad slot, clear isShowingAd
 * and request the next ad. The four public fields are the state these three classes share.
 */
package app.wifi;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import r2.c3_2;
import r2.z2_2;

public final class AppOpenAdManager {
    /**
     * Null until a load succeeds and again after each dismissal or failed show; isAdAvailable
     * treats null as no ad.
     */
    public AppOpenAd ad;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    /**
     * Wall-clock milliseconds of the last successful load, written by AppOpenLoadCallback; 0 means
     * no ad has loaded yet.
     */
    public long loadTime;

    public AppOpenAdManager() {
        this.ad = null;
        this.isLoadingAd = false;
        this.isShowingAd = false;
        this.loadTime = 0L;
    }

    /**
     * Returns whether an ad is loaded and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        boolean z;
        if (this.ad != null) {
            // With loadTime 1,000 and now 10,801,000 the age is 10,800,000, under the limit, so
            // the ad counts; an age of exactly 14,400,000 fails the strict comparison.
            z = new Date().getTime() - this.loadTime < 14400000;
            if (z)
                return true;
        }
        return false;
    }

    /**
     * Request an ad.
     */
    public final void loadAd(Context context) {
        // Skipping here stops a second request from starting while one is pending or while a fresh
        // ad is already held, since showAd and both dismiss paths call this again.
        if (!this.isLoadingAd && !isAdAvailable()) {
            // Set before any work so a repeated call returns at the check above; only
            // AppOpenLoadCallback sets it back to false.
            this.isLoadingAd = true;

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);

            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            q2.g_2.d();
            r2.o_2.a(context);

            // When both boolean settings read true the request goes to an executor and the method
            // returns; otherwise it falls through to the direct request below.
            if (((Boolean) r2.t_2.d.c()).booleanValue()) {
                r2.k_2 setting = r2.o_2.g;
                if (((Boolean) b2.m.d.c.a(setting)).booleanValue()) {
                    z2_2.b.execute(new x1.a_2(context, adRequest, appOpenLoadCallback));
                    return;
                }
            }
            new r2.j_2(context, "ca-app-pub-0000000000000000/0000000000", adRequest.a, 1, appOpenLoadCallback).a();
        }
    }

    /**
     * Shows the ad if one is available; otherwise notifies the listener and loads a new one.
     */
    public final void showAd(Activity activity, AdFlowListener adFlowListener) {
        if (this.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adFlowListener.onFlowFinished();
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");

        AppOpenAd appOpenAd = this.ad;
        AppOpenShowCallback appOpenShowCallback = new AppOpenShowCallback(activity, this, adFlowListener);
        r2.g_2 callbackHolder = appOpenAd.b;
        // The show callback is stored in the holder that is passed with the show call, so
        // dismissal and failure events reach this manager.
        callbackHolder.a = appOpenShowCallback;
        // Set before the show call, so a second showAd while the ad is on screen returns at the
        // first check; only AppOpenShowCallback clears it.
        this.isShowingAd = true;

        try {
            r2.a_2 adDelegate = appOpenAd.a;
            p2.b_2 activityWrapper = new p2.b_2(activity);
            Parcel parcel = adDelegate.W();
            r2.c_2.e(parcel, activityWrapper);
            r2.c_2.e(parcel, callbackHolder);
            adDelegate.Y(parcel, 4);
        } catch (RemoteException e) {
            c3_2.g(e);
        }
    }
}
