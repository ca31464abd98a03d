/*
 * Lists the scan results from stubs/networks.txt through the app. Scan results are set before the
 * splash screen starts. The main screen is built from the intent the splash started, and it is
 * built before the scan broadcast is sent, so it receives that broadcast. After one idle, the
 * networks held by its signal view are printed.
 */
package com.valrolio.wifisignalscope;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.wifi.ScanData;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host: starts the launcher activity, grants the permissions, has Wi-Fi and location on,
 * gives the Wi-Fi service the scan results of stubs/networks.txt and prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<ScanResult> results = new ArrayList<>();
        // The path is taken relative to the working directory. Each remaining line must hold six
        // fields separated by whitespace: SSID, BSSID, level, frequency, capabilities and channel
        // width. For example, "Cafe 00:11:22:33:44:55 -60 2437 [WPA2-PSK] 0" gives level -60 and
        // frequency 2437. An SSID with a space shifts the fields, and fewer than six fields
        // throws.
        for (String line : Files.readAllLines(Paths.get("stubs/networks.txt"))) {
            if (line.startsWith("#") || line.isBlank()) {
                continue;
            }
            String[] f = line.trim().split("\\s+");
            ScanResult r = new ScanResult();
            r.SSID = f[0];
            r.BSSID = f[1];
            r.level = Integer.parseInt(f[2]);
            r.frequency = Integer.parseInt(f[3]);
            r.capabilities = f[4];
            r.channelWidth = Integer.parseInt(f[5]);
            // nanoTime divided by 1000 gives the timestamp in microseconds.
            r.timestamp = System.nanoTime() / 1000;
            results.add(r);
        }
        shadowOf(wifiManager).setScanResults(results);

        Activity splash = Robolectric.buildActivity(WifSplsh.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Six seconds of fake time covers the 5 s splash that SplashAdsTest measures, so the next
        // screen has started by then.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        WifiSignalScope main = Robolectric.buildActivity(WifiSignalScope.class, next).setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (ScanData network : main.signalView.networks) {
            // %.0f rounds the percentage to a whole number, so 72.6 prints as "73%".
            System.out.println(String.format("%s %.0f%%", network.ssid, network.signalPercent));
        }
    }
}
