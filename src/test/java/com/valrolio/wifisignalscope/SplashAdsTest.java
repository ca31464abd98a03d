/*
 * Robolectric tests for the splash screen timing, the banner and app-open ads, and the consent
 * form. They run on the shared main looper with fake time, and they inspect the application's
 * adManager and the pending messages on the main queue. Before each test the static process
 * lifecycle is reset and location permissions and GPS are turned on. The consent tests set a
 * stored consent status, ask the main screen to show the web form and finish the page load by
 * hand; the form is then either shown or held back.
 */
package com.valrolio.wifisignalscope;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import app.wifi.AppOpenAdManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    WifSigSpCle app;
    /**
     * Runs the posted tasks and moves fake time forward; every timing step in these tests goes
     * through it.
     */
    ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void host() {
        app = (WifSigSpCle) RuntimeEnvironment.getApplication();
        // The process lifecycle stand-in is static: forget what earlier tests in this JVM left in it.
        androidx.lifecycle.ProcessLifecycleOwner.get().startedCounter = 0;
        androidx.lifecycle.ProcessLifecycleOwner.get().registry.observers.removeIf(o -> o != app);
        // Permissions and the GPS provider are set before any activity is built in each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void splashStepsShowsAppOpenAdThenOpensMainScreen() {
        WifSplsh splash = Robolectric.buildActivity(WifSplsh.class).setup().get();
        main.idle();
        com.google.android.gms.ads.appopen.AppOpenAd loaded = app.adManager.ad;
        assertNotNull(loaded);
        // Progress is 1 once loading is idle, and each 2 s of fake time adds 2 (1, 3, 5). At 4 s
        // no screen has started yet; the main screen starts after 5 s.
        assertEquals(1, splash.progressBar.getProgress());
        main.idleFor(2, TimeUnit.SECONDS);
        assertEquals(3, splash.progressBar.getProgress());
        main.idleFor(2, TimeUnit.SECONDS);
        assertEquals(5, splash.progressBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());
        main.idleFor(1, TimeUnit.SECONDS);
        assertEquals(WifiSignalScope.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The first ad is used up when it is shown. After idling, a different ad object has been
        // loaded in its place.
        assertFalse(app.adManager.isShowingAd);
        main.idle();
        assertNotNull(app.adManager.ad);
        assertNotSame(loaded, app.adManager.ad);
    }

    @Test
    public void bannersSitInContainersAndFollowPauseAndResume() {
        ActivityController<WifiSignalScope> m = Robolectric.buildActivity(WifiSignalScope.class).setup();
        ActivityController<SavedNetworksActivity> s = Robolectric.buildActivity(SavedNetworksActivity.class).setup();
        main.idle();
        banner(m, m.get().adViewContainer, m.get().adView);
        banner(s, s.get().adViewContainer, s.get().adView);
    }

    /**
     * The ad view must be the only child of its container, and its paused flag must follow the
     * activity's pause and resume.
     */
    private void banner(ActivityController<?> c, FrameLayout container, com.google.android.gms.ads.AdView ad) {
        assertSame(ad, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        c.pause();
        assertTrue(ad.paused);
        c.resume();
        assertFalse(ad.paused);
    }

    @Test
    public void appOpenAdShowsWhenAppComesBackToForeground() {
        ActivityController<WifiSignalScope> c = Robolectric.buildActivity(WifiSignalScope.class).setup();
        main.idle();
        assertNotNull(app.adManager.ad);
        // Stopping the activity leaves the loaded ad in place. On restart the ad is taken and
        // shown at once, and idling loads the next ad.
        c.pause().stop();
        assertNotNull(app.adManager.ad);
        c.restart();
        assertSame(c.get(), app.currentActivity);
        assertNull(app.adManager.ad);
        assertFalse(app.adManager.isShowingAd);
        main.idle();
        assertNotNull(app.adManager.ad);
    }

    @Test
    public void appOpenAdManagerRules() {
        Activity act = Robolectric.buildActivity(Activity.class).get();
        int[] calls = {0};
        main.idle();
        AppOpenAdManager m = new AppOpenAdManager();
        // A second loadAd while the first is still pending starts no second load: once the whole
        // queue has run, ad is still the first object.
        m.loadAd(act);
        m.loadAd(act);
        main.runOneTask();
        com.google.android.gms.ads.appopen.AppOpenAd first = m.ad;
        assertNotNull(first);
        main.idle();
        assertSame(first, m.ad);

        // A load time 4 hours and 1 second in the past makes the ad count as too old. showAd then
        // runs the callback once without using that ad, and a replacement is loaded on idle.
        m.loadTime = new Date().getTime() - TimeUnit.HOURS.toMillis(4) - 1000;
        m.showAd(act, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertSame(first, m.ad);
        main.idle();
        assertNotSame(first, m.ad);

        com.google.android.gms.ads.appopen.AppOpenAd fresh = m.ad;
        m.isShowingAd = true;
        // While isShowingAd is true, showAd does nothing: the callback count stays at 1 and the ad
        // is unchanged.
        m.showAd(act, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertSame(fresh, m.ad);
        assertTrue(m.isShowingAd);
    }

    /**
     * Stores the given value under consent_status together with a test URL and page, opens the
     * main screen, idles and asks it for the web form.
     */
    private WifiSignalScope consentScreen(int status) {
        u2.d_2 c = u2.d_2.a(app);
        c.b.edit().putInt("consent_status", status).commit();
        ((u2.k_2) c.e.d()).b.set(new u2.l_2("https://consent.test/", "<html><body>form</body></html>"));
        WifiSignalScope s = Robolectric.buildActivity(WifiSignalScope.class).setup().get();
        main.idle();
        s.showWebForm();
        return s;
    }

    // The form being loaded, found as the target of its pending 10 s time-out (it is held nowhere else).
    private com.google.android.ump.ConsentForm loadingForm() {
        com.google.android.ump.ConsentForm form = null;
        // Reads the private head of the main queue by reflection and walks its next links. If
        // several messages match, the last one in queue order wins, and the result is null when
        // none match.
        Message msg = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; msg != null; msg = ReflectionHelpers.getField(msg, "next")) {
            if (msg.getCallback() instanceof app.wifi.PostedRunnable t && t.mode == 14) {
                form = (com.google.android.ump.ConsentForm) t.target;
            }
        }
        return form;
    }

    private void pageFinished(com.google.android.ump.ConsentForm form) {
        shadowOf(form.g).getWebViewClient().onPageFinished(form.g, form.d.a);
    }

    @Test
    public void consentFormShownWhenRequiredAndNextLoadsAfterIt() {
        // Status 2: the dialog appears once the page has finished. Dismissing it starts a new form
        // load, and that form shows its own dialog in turn.
        consentScreen(2);
        com.google.android.ump.ConsentForm form = loadingForm();
        pageFinished(form);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), form.g.getRootView());
        form.g.bridge.a("dismiss");
        main.idle();
        assertFalse(dialog.isShowing());
        com.google.android.ump.ConsentForm next = loadingForm();
        assertNotSame(form, next);
        pageFinished(next);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentFormNotShownUnlessRequiredOrAfterTimeOut() {
        // Status 1: a finished page shows no dialog.
        WifiSignalScope s = consentScreen(1);
        com.google.android.ump.ConsentForm form = loadingForm();
        pageFinished(form);
        assertNull(ShadowDialog.getLatestDialog());
        u2.d_2.a(app).b.edit().putInt("consent_status", 2).commit();
        s.showWebForm();
        com.google.android.ump.ConsentForm late = loadingForm();
        assertNotSame(form, late);
        // Even with status 2, a page that finishes after the 10 s time-out has passed shows no
        // dialog.
        main.idleFor(10, TimeUnit.SECONDS);
        pageFinished(late);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
