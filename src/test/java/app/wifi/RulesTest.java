/*
 * Robolectric tests pinning the app's rules: the dBm-to-percent mapping, the details text, one
 * box's colour and label placement, box centres kept across scans, the history cap, startScan's
 * gates and throttle, and the cooldown across pause and resume. Activity tests launch through
 * start(), feed results through scan() as a real broadcast and advance the main looper with
 * idle(), so timers and delayed posts fire at simulated times.
 */
package app.wifi;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.valrolio.wifisignalscope.WifiSignalScope;
import com.valrolio.wifisignalscope.WifiSignalView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

// The app's clock follows SystemClock here, so time can pass while the activity is paused.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp", instrumentedPackages = "com.valrolio.wifisignalscope")
public class RulesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void setUp() {
        // Leaves the application as the only process lifecycle observer, so observers registered
        // by earlier tests' activities do not react here.
        androidx.lifecycle.ProcessLifecycleOwner.get().registry.observers.removeIf(o -> o != app);
    }

    /**
     * Runs every main-looper task due within ms, delayed ones included, such as countdown ticks;
     * idle(0) runs only what is due now.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ScanResult sr(String bssid, int level, int freq, int width, String caps) {
        ScanResult r = new ScanResult();
        r.SSID = bssid;
        r.BSSID = bssid;
        r.level = level;
        r.frequency = freq;
        r.channelWidth = width;
        r.capabilities = caps;
        return r;
    }

    ActivityController<WifiSignalScope> start() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE);
        return Robolectric.buildActivity(WifiSignalScope.class).setup();
    }

    void scan(ScanResult... rs) {
        shadowOf(wm).setScanResults(Arrays.asList(rs));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The broadcast reaches the receiver on the main looper, so signalView is updated only
        // after this idle.
        idle(0);
    }

    static ScanData find(WifiSignalView v, String bssid) {
        for (ScanData n : v.networks) if (n.bssid.equals(bssid)) return n;
        return null;
    }

    @Test
    public void percentIsTwicePerDbmFromMinus100ToMinus50() {
        // Percent is twice the dBm above -100, clamped to 0..100: -75 gives 2 × 25 = 50, -51 gives
        // 98, and -30 and -127 clamp to 100 and 0.
        int[] dbm = {-30, -50, -51, -75, -99, -100, -127};
        float[] pct = {100, 100, 98, 50, 2, 0, 0};
        for (int i = 0; i < dbm.length; i++) {
            assertEquals(pct[i], new ScanData(sr("b", dbm[i], 2412, 0, "")).signalPercent, 0);
        }
    }

    @Test
    public void detailsNameBandWidthAndSecurity() {
        WifiSignalScope a = start().get();
        // Columns are frequency, width code and capabilities, then the expected band, width and
        // security. The rows pin the band edges (2399, 4999 and 5950 unknown), width codes 0 to 4
        // with 5 unknown, and that WEP wins over WPA2 and WPA3 over WPA2.
        Object[][] rows = {
            {2400, 0, "[WEP][WPA2-PSK]", "2.4 GHz", "20 MHz", "WEP"},
            {2500, 1, "[WPA3-SAE][WPA2-PSK]", "2.4 GHz", "40 MHz", "WPA3"},
            {5000, 2, "[WPA2-PSK][WPA-PSK]", "5 GHz", "80 MHz", "WPA2"},
            {5900, 3, "[WPA-PSK-TKIP]", "5 GHz", "160 MHz", "WPA"},
            {5950, 4, "[ESS]", "Unknown", "80+80 MHz", "Open"},
            {6000, 5, "[ESS]", "6 GHz", "Unknown", "Open"},
            {2399, 0, "[ESS]", "Unknown", "20 MHz", "Open"},
            {4999, 0, "[ESS]", "Unknown", "20 MHz", "Open"}};
        for (Object[] r : rows) {
            new WifiResultHandler(a, 2).showNetworkDetails(new ScanData(sr("b", -60, (int) r[0], (int) r[1], (String) r[2])));
            String m = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            assertTrue(m, m.contains("Frequency Band: " + r[3] + "\nFrequency: " + r[0] + " MHz\nChannel Width: " + r[4] + "\n"));
            assertTrue(m, m.contains("\n\nSecurity: " + r[5] + "\nCapabilities: " + r[2] + "\n"));
        }
    }

    // Box colours and texts that drawNetwork draws for n between left and right in a 500 px view.
    static List<Object> draw(WifiSignalView v, ScanData n, float left, float right) {
        n.bounds = new RectF(left, 100, right, 200);
        List<Object> d = new ArrayList<>();
        // Records only rectangle colours and texts, in call order, which fixes the indices the
        // tests read.
        v.drawNetwork(new Canvas() {
            @Override
            public void drawRect(RectF r, Paint p) {
                d.add(p.getColor());
            }

            @Override
            public void drawText(String s, float x, float y, Paint p) {
                d.add(s + " " + x + " " + y);
            }
        }, n, 500);
        return d;
    }

    @Test
    public void boxColourFollowsSignalThresholds() {
        WifiSignalView v = new WifiSignalView(app, null);
        int[] dbm = {-65, -66, -80, -81};
        int[] colours = {0xFF4CAF50, 0xFFFFC107, 0xFFFFC107, 0xFFF44336};
        for (int i = 0; i < 4; i++) {
            // Both thresholds are inclusive: -65 keeps the first colour and -66 gets the second;
            // -80 keeps the second and -81 gets the third.
            assertEquals(colours[i], draw(v, new ScanData(sr("b", dbm[i], 2412, 0, "")), 0, 10).get(0));
        }
    }

    @Test
    public void labelGoesRightElseLeftElseAbove() {
        WifiSignalView v = new WifiSignalView(app, null);
        ScanData n = new ScanData(sr("ABCDEFGHIJKLMNOP", -60, 2412, 0, ""));
        float w = v.labelPaint.measureText("ABCDEFGHIJKL...");
        float[][] cases = {{10, 60, 70, 150}, {400, 490, 390 - w, 150}, {0, 490, 0, 90}};
        for (float[] k : cases) {
            assertEquals("ABCDEFGHIJKL... " + k[2] + " " + k[3], draw(v, n, k[0], k[1]).get(3));
        }
    }

    @Test
    public void knownBssidKeepsHorizontalCentre() {
        WifiSignalView v = start().get().signalView;
        scan(sr("a", -52, 2412, 0, ""), sr("b", -80, 2412, 0, ""));
        float cx = find(v, "a").bounds.centerX();
        scan(sr("a", -70, 2412, 0, ""), sr("c", -60, 2412, 0, ""));
        // A BSSID seen before keeps its centre while its size follows the new signal: -70 dBm is
        // 60 %, so the width is 100 + 1.5 × 60 = 190.
        assertEquals(cx, find(v, "a").bounds.centerX(), 0.01);
        assertEquals(190, find(v, "a").bounds.width(), 0.01);
    }

    @Test
    public void historyKeepsLast60Samples() {
        WifiSignalView v = new WifiSignalView(app, null);
        // Seventy samples 0 to 69 go in and the oldest ten are dropped, leaving 10 through 69.
        for (int i = 0; i < 70; i++) v.addSignalSample(i);
        assertEquals(60, v.history.size());
        assertEquals(10f, v.history.get(0), 0);
        assertEquals(69f, v.history.get(59), 0);
    }

    @Test
    public void startScanGates() {
        WifiSignalScope a = start().get();
        ShadowChoreographer.setPaused(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        idle(4000);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        a.startScan();
        assertTrue(a.locationDialog.isShowing());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        wm.setWifiEnabled(false);
        a.startScan();
        assertTrue(a.wifiDialog.isShowing());
        assertEquals(0, a.lastScanTime);
        wm.setWifiEnabled(true);
        a.startScan();
        assertTrue(a.scanning);
        long t = a.lastScanTime;
        idle(4000);
        // While a scan is still running a call starts none, even 4000 ms after the last one.
        a.startScan();
        assertEquals(t, a.lastScanTime);
        scan();
        a.startScan();
        assertEquals(t + 4000, a.lastScanTime);
        scan();
        idle(3999);
        // Only 3999 ms after the last scan the call is refused, so scans must be at least 4000 ms
        // apart.
        a.startScan();
        assertEquals(t + 4000, a.lastScanTime);
    }

    @Test
    public void cooldownKeptAcrossPauseAndResume() {
        ActivityController<WifiSignalScope> c = start();
        WifiSignalScope a = c.get();
        // Each pass starts the 30000 ms cooldown, waits 15000 ms and stays paused for away ms.
        // After 5000 ms away, 10000 ms remain, still running 9000 ms later and over 2000 ms after
        // that; after 20000 ms away it ended while paused, so resume finds it over and the bar
        // hidden.
        for (int away : new int[] {5000, 20000}) {
            a.scanButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            a.scanButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            idle(15000);
            c.pause();
            idle(away);
            c.resume();
            assertEquals(away < 15000, a.inCooldown);
            assertEquals(away < 15000 ? View.VISIBLE : View.INVISIBLE, a.scanCooldownProgress.getVisibility());
            idle(9000);
            assertEquals(away < 15000, a.inCooldown);
            idle(2000);
            assertFalse(a.inCooldown);
        }
    }
}
