/*
 * Robolectric test of the about screen's buttons: each shows its pressed drawable on touch-down
 * without starting anything, then restores its drawable on release and starts its intent, which
 * the test checks for action, data or chooser content.
 */
package com.valrolio.wifisignalscope;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    WifSigSpAbb a;

    /**
     * Returns the intent started by the release; getNextStartedActivity removes it, so each press
     * sees only its own.
     */
    Intent press(int id, int down, int up) {
        View v = a.findViewById(id);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(down, shadowOf(v.getBackground()).getCreatedFromResId());
        assertNull(shadowOf(a).peekNextStartedActivity());
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(up, shadowOf(v.getBackground()).getCreatedFromResId());
        return shadowOf(a).getNextStartedActivity();
    }

    static void view(String uri, Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(uri, i.getDataString());
    }

    /**
     * The share and mail buttons go through a chooser; this returns the intent it wraps.
     */
    static Intent chosen(Intent i) {
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        return i.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutShowsVersionAndEachButtonStartsItsIntent() {
        a = Robolectric.buildActivity(WifSigSpAbb.class).setup().get();
        assertEquals("V 1.0", a.versionText.getText().toString());
        view(a.getString(R.string.strmweb), press(R.id.layweb, R.drawable.webk, R.drawable.web));
        String pro = "details?id=com.example.wifisignalscopepro";
        view("market://" + pro, press(R.id.layads, R.drawable.adsk, R.drawable.ads));
        view(a.getString(R.string.strtub), press(R.id.laytube, R.drawable.cttubek, R.drawable.cttube));
        Intent send = chosen(press(R.id.layshare, R.drawable.ctsharek, R.drawable.ctshare));
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        // The shared text ends with the app's own store details path.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valrolio.wifisignalscope"));
        Intent mail = chosen(press(R.id.laymail, R.drawable.ctmailk, R.drawable.ctmail));
        assertEquals(Intent.ACTION_SENDTO + " mailto:contact@app.example", mail.getAction() + " " + mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());

        String web = "https://play.google.com/store/apps/" + pro;
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = "browser";
        r.activityInfo.name = "browser.B";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), r);
        // With a browser registered for the web form of the store page and activity checking on,
        // an intent no activity resolves fails to start, and the store button is expected to open
        // the web address instead of the market scheme.
        shadowOf(a.getApplication()).checkActivities(true);
        view(web, press(R.id.layads, R.drawable.adsk, R.drawable.ads));
    }
}
