/*
 * Robolectric tests of the main screen driven through touches, dialogs and broadcasts: the
 * permission request and its re-ask from the Scan button, the Wi-Fi and location prompts with
 * their settings round trip, the order, size and fade-in of drawn results, the scan cooldown, the
 * range bar filter, tapping a box for details and history, and saving a network to the database.
 */
package com.valrolio.wifisignalscope;

import static android.Manifest.permission.*;
import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.database.Cursor;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import app.wifi.NetworkDbHelper;
import app.wifi.ScanData;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
public class MainScreenTest {
    Application app;
    WifiManager wm;
    LocationManager lm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Drops any helper a previous test left in the static field, so this test does not reuse
        // one an earlier test built.
        NetworkDbHelper.instance = null;
        androidx.lifecycle.ProcessLifecycleOwner.get().registry.observers.removeIf(o -> o != app);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Timestamp 1 matters for history sampling: a reading is sampled only when its timestamp
     * differs from the last sampled one.
     */
    static ScanResult sr(String ssid, String bssid, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.level = level;
        r.frequency = 2437;
        r.capabilities = "[WPA2-PSK-CCMP]";
        r.timestamp = 1;
        return r;
    }

    void grant() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE);
    }

    WifiSignalScope start() {
        grant();
        return Robolectric.buildActivity(WifiSignalScope.class).setup().get();
    }

    void scan(ScanResult... rs) {
        shadowOf(wm).setScanResults(Arrays.asList(rs));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(0);
    }

    /**
     * Down and up at one point make a tap; idle(0) then runs whatever the handlers posted.
     */
    static void touch(View v, float x, float y) {
        for (int act : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, x, y, 0));
        }
        idle(0);
    }

    /**
     * Percent is cut to an int, and list order is kept so the tests can check sorting.
     */
    static List<String> names(List<ScanData> ns) {
        List<String> l = new ArrayList<>();
        for (ScanData n : ns) l.add(n.ssid + " " + (int) n.signalPercent);
        return l;
    }

    @Test
    public void permissionsRefusedThenGrantedStartsScan() {
        ActivityController<WifiSignalScope> c = Robolectric.buildActivity(WifiSignalScope.class).setup();
        WifiSignalScope a = c.get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(100, r.requestCode);
        assertEquals(Arrays.asList(ACCESS_FINE_LOCATION, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE), Arrays.asList(r.requestedPermissions));
        // -1 is PERMISSION_DENIED for all three, which must toast and leave the scan unstarted.
        a.onRequestPermissionsResult(100, r.requestedPermissions, new int[] {-1, -1, -1});
        assertEquals("Required permissions not granted", ShadowToast.getTextOfLatestToast());
        assertFalse(a.scanning);
        // The request's own pause and resume asks no more; the scan button asks again.
        c.pause().resume();
        assertSame(r, shadowOf(a).getLastRequestedPermission());
        // The Scan button clears the refusal and asks again, so a new request is recorded.
        touch(a.scanButton, 5, 5);
        assertNotSame(r, shadowOf(a).getLastRequestedPermission());
        grant();
        // 0 is PERMISSION_GRANTED; granting starts the scan and shows its progress.
        a.onRequestPermissionsResult(100, r.requestedPermissions, new int[] {0, 0, 0});
        assertTrue(a.scanning);
        assertEquals(View.VISIBLE, a.scanProgress.getVisibility());
    }

    // Yes on a prompt: the settings screen covers the activity, then its result comes back.
    String yes(ActivityController<WifiSignalScope> c, boolean wifi, Runnable turnOn) {
        WifiSignalScope a = c.get();
        AlertDialog d = wifi ? a.wifiDialog : a.locationDialog;
        assertTrue(d.isShowing());
        assertEquals(wifi ? "Enable Wi-Fi" : "Enable Location", shadowOf(d).getTitle());
        // Pause and stop come after the click and turnOn runs while stopped, so the result handler
        // sees the state left behind by the settings screen.
        d.getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        c.pause().stop();
        turnOn.run();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(wifi ? "android.settings.WIFI_SETTINGS" : "android.settings.LOCATION_SOURCE_SETTINGS", i.getAction());
        shadowOf(a).receiveResult(i, 0, null);
        // Read before restart and resume, so it is the toast shown for the returned result.
        String t = ShadowToast.getTextOfLatestToast();
        c.restart().resume();
        return t;
    }

    @Test
    public void wifiAndLocationPrompts() {
        grant();
        wm.setWifiEnabled(false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<WifiSignalScope> c = Robolectric.buildActivity(WifiSignalScope.class).setup();
        WifiSignalScope a = c.get();
        // Both are off at launch; declining the Wi-Fi prompt toasts, and the location prompt is
        // answered next.
        a.wifiDialog.getButton(BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("Wi-Fi is required for scanning", ShadowToast.getTextOfLatestToast());
        assertEquals("Location is still disabled", yes(c, false, () -> {}));
        assertEquals("Location enabled successfully", yes(c, false,
                () -> shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)));
        // Location alone does not start a scan; only enabling Wi-Fi as well does.
        assertFalse(a.scanning);
        assertEquals("Wi-Fi enabled successfully", yes(c, true, () -> wm.setWifiEnabled(true)));
        assertTrue(a.scanning);
    }

    @Test
    public void scanResultsDrawnStrongestFirstWithFadeIn() {
        WifiSignalScope a = start();
        assertTrue(a.scanning);
        // Paused frames hold the fade-in at its start so alpha 0 can be checked.
        ShadowChoreographer.setPaused(true);
        scan(sr("Weak", "b1", -90), sr("Strong", "b2", -52), sr("", "b3", -70));
        WifiSignalView v = a.signalView;
        assertFalse(a.scanning);
        // Strongest first: -52, -70 and -90 dBm give 96, 60 and 20, and the empty SSID is shown as
        // a hidden network.
        assertEquals(Arrays.asList("Strong 96", "<Hidden Network> 60", "Weak 20"), names(v.networks));
        for (ScanData n : v.networks) {
            // Width is 100 + 1.5 × percent, so 96 gives 244, and every box stays left of the 100
            // px strip at the right edge, where the range bar is touched in another test.
            assertEquals(100 + 1.5f * n.signalPercent, n.bounds.width(), 0.01);
            assertTrue(n.bounds.left >= 0 && n.bounds.right <= v.getWidth() - 100);
        }
        assertEquals(0f, v.getAlpha(), 0);
        ShadowChoreographer.setPaused(false);
        // Once frames run, 400 ms is enough for the fade to reach full alpha.
        idle(400);
        assertEquals(1f, v.getAlpha(), 0);
    }

    @Test
    public void scanButtonStartsCooldown() {
        WifiSignalScope a = start();
        scan(sr("Home", "b1", -60));
        touch(a.scanButton, 5, 5);
        assertEquals(View.VISIBLE, a.scanCooldownProgress.getVisibility());
        // A fresh cooldown shows its bar and switches the status image to the no drawable until it
        // ends.
        assertEquals(R.drawable.no, shadowOf(a.scanOkButton.getBackground()).getCreatedFromResId());
        idle(15000);
        // Halfway through the 30000 ms cooldown, 15000 ms remain, so the bar reads 15000 / 30000 ×
        // 100 = 50.
        assertEquals(50, a.scanCooldownProgress.getProgress());
        touch(a.scanButton, 5, 5);
        assertEquals("Please wait for the cooldown to finish.", ShadowToast.getTextOfLatestToast());
        idle(15000);
        assertEquals(View.INVISIBLE, a.scanCooldownProgress.getVisibility());
        assertEquals(R.drawable.ok, shadowOf(a.scanOkButton.getBackground()).getCreatedFromResId());
        touch(a.scanButton, 5, 5);
        // Only the mid-cooldown press toasted; the press after the end starts a new cooldown at
        // 100.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(100, a.scanCooldownProgress.getProgress());
    }

    @Test
    public void rangeBarShowsOnlyItsBand() {
        WifiSignalScope a = start();
        scan(sr("Full", "b1", -50), sr("Ninety", "b2", -55), sr("Low", "b3", -56), sr("Half", "b4", -75));
        WifiSignalView v = a.signalView;
        // A touch in the right strip near the top of the bar keeps only the band there: percents
        // 100, 90, 88 and 50 go in, and only 100 and 90 remain, so the top band includes 90 but
        // not 88.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() - 50, v.getHeight() / 20f, 0));
        List<String> top = names(v.networks);
        assertEquals(2, top.size());
        assertTrue(top.containsAll(Arrays.asList("Full 100", "Ninety 90")));
        // The filtered list is laid out again, so its boxes have bounds.
        assertNotNull(v.networks.get(0).bounds);
    }

    @Test
    public void tapOnBoxShowsDetailsAndSamplesHistory() {
        WifiSignalScope a = start();
        scan(sr("Home", "b1", -52), sr("Cafe", "b2", -80));
        WifiSignalView v = a.signalView;
        ScanData n = v.networks.get(0);
        touch(v, n.bounds.centerX(), n.bounds.centerY());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wi-Fi Network Details", shadowOf(d).getTitle());
        assertTrue(shadowOf(d).getMessage().toString().startsWith("SSID: Home\n\nSignal Strength: 96%\nRSSI: -52 dBm\n\nBSSID: b1\n"));
        assertTrue(a.saveButton.isEnabled());
        int h = v.history.size();
        idle(1000);
        // A tick that finds the same timestamp-1 reading adds nothing.
        assertEquals(h, v.history.size());
        ScanResult r = sr("Home", "b1", -70);
        // A new timestamp makes the next tick add one sample: -70 dBm gives 60.
        r.timestamp = 2;
        shadowOf(wm).setScanResults(Arrays.asList(r));
        idle(1000);
        assertEquals(h + 1, v.history.size());
        assertEquals(60f, v.history.get(h), 0);
        // A tap on empty space in the bottom-left corner clears the selection, which disables Save
        // and empties the history.
        touch(v, 1, v.getHeight() - 1);
        assertFalse(a.saveButton.isEnabled());
        assertTrue(v.history.isEmpty());
        assertNull(v.selectedNetwork);
    }

    @Test
    public void saveNetworkStoresRow() {
        WifiSignalScope a = start();
        scan(sr("Home", "aa:bb", -52));
        ScanData n = a.signalView.networks.get(0);
        touch(a.signalView, n.bounds.centerX(), n.bounds.centerY());
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        touch(a.saveButton, 5, 5);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = d.findViewById(R.id.nameInput);
        assertEquals("Home", name.getText().toString());
        // A name of only spaces is rejected with a toast and the dialog stays open.
        name.setText("  ");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        name.setText("My net");
        ((EditText) d.findViewById(R.id.passwordInput)).setText("secret");
        d.findViewById(R.id.btnSave).performClick();
        assertFalse(d.isShowing());
        touch(a.saveButton, 5, 5);
        d = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the second dialog closes it without adding a row, so the table holds one.
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        Cursor c = NetworkDbHelper.getInstance(app).getReadableDatabase().query("networks",
                new String[] {"custom_name", "ssid", "bssid", "password", "signal_strength", "is_hidden"}, null, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // signal_strength keeps the raw dBm, -52, not the percent, and is_hidden is 0 for a named
        // network.
        assertEquals("My net|Home|aa:bb|secret|-52|0", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2)
                + "|" + c.getString(3) + "|" + c.getInt(4) + "|" + c.getInt(5));
    }
}
