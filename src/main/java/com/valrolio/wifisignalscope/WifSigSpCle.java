package com.valrolio.wifisignalscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import app.wifi.AppOpenAdManager;
import app.wifi.NoOpCallback;
import app.wifi.ResumeAdFlowListener;

/**
 * Remembers the last started activity so that onStart can show the app-open ad over it.
 */
public class WifSigSpCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

	// Ad manager
	public AppOpenAdManager adManager;

	// Last started Activity
	public Activity currentActivity;
	
	@Override
	public final void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(this);
		MobileAds.initialize(this, new NoOpCallback(1));
		// Register this class as a lifecycle observer
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		adManager = new AppOpenAdManager();
	}

	@Override
	public final void onCreate(LifecycleOwner source) {}

	@Override
	public final void onResume(LifecycleOwner source) {}

	@Override
	public final void onPause(LifecycleOwner source) {}

	/**
	 * Shows an ad over the current activity.
	 */
	@Override
	public final void onStart(LifecycleOwner source) {
		// currentActivity is still null here if no activity has started yet.
		adManager.showAd(currentActivity, new ResumeAdFlowListener(25, adManager));
	}

	/**
	 * Removes this observer from the source's lifecycle.
	 */
	@Override
	public final void onDestroy(LifecycleOwner source) {
		// After this the observer gets no further callbacks from that source, including onStart.
		source.getLifecycle().removeObserver(this);
	}

	@Override
	public final void onStop(LifecycleOwner source) {}

	/**
	 * Tracks current activity whenever one starts,
	 * unless an ad is being shown.
	 */
	@Override
	public final void onActivityStarted(Activity activity) {
		// While an ad is showing, newly started activities do not replace currentActivity, so it
		// keeps the activity from before the ad.
		if (!adManager.isShowingAd) {
			currentActivity = activity;
		}
	}

	// Unused activity lifecycle methods
	@Override public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
	@Override public final void onActivityResumed(Activity activity) {}
	@Override public final void onActivityStopped(Activity activity) {}
	@Override public final void onActivityPaused(Activity activity) {}
	@Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	@Override public final void onActivityDestroyed(Activity activity) {}
	
}
