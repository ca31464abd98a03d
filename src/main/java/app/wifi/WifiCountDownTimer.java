/*
 * One CountDownTimer class with a fixed one-second tick serves two screens, chosen by mode. For
 * the scan cooldown each tick lowers the WifiSignalScope progress bar and shows the not-ready
 * image, and the finish hides the bar, clears inCooldown and refreshes the scan button. For the
 * splash screen each tick advances WifSplsh's loadingStep and bar by one, and the finish hands
 * over to the app-open ad flow. The owner is cast per mode, so the mode must match the activity
 * passed in.
 */
package app.wifi;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.valrolio.wifisignalscope.R;
import com.valrolio.wifisignalscope.WifSigSpCle;
import com.valrolio.wifisignalscope.WifSplsh;
import com.valrolio.wifisignalscope.WifiSignalScope;

import androidx.appcompat.app.AppCompatActivity;

// Shared timer: modes 0 and 1 drive the scan cooldown, other modes drive the splash screen.
public final class WifiCountDownTimer extends CountDownTimer {
    public final int mode;
    public final AppCompatActivity owner;

    public WifiCountDownTimer(AppCompatActivity owner, long millisInFuture, int mode) {
        // Ticks come every 1000 ms, so a 30000 ms cooldown gives about 30 onTick calls.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                WifiSignalScope wifiSignalScope = (WifiSignalScope) owner;
                // Invisible, not gone, so the bar keeps its space in the layout.
                wifiSignalScope.scanCooldownProgress.setVisibility(View.INVISIBLE);
                wifiSignalScope.inCooldown = false;
                wifiSignalScope.scanOkButton.setBackgroundResource(R.drawable.ok);
                wifiSignalScope.updateScanButtonState();
                break;
            case 1:
                WifiSignalScope wifiSignalScope2 = (WifiSignalScope) owner;
                wifiSignalScope2.scanCooldownProgress.setVisibility(View.INVISIBLE);
                wifiSignalScope2.inCooldown = false;
                // Mode 1 also resets cooldownSaved; otherwise it matches mode 0.
                wifiSignalScope2.cooldownSaved = false;
                wifiSignalScope2.scanOkButton.setBackgroundResource(R.drawable.ok);
                wifiSignalScope2.updateScanButtonState();
                break;
            default:
                WifSplsh wifSplsh = (WifSplsh) owner;

                Application application = wifSplsh.getApplication();
                // Without the expected application class there is no ad manager to reach, so the
                // main activity is opened directly.
                if (!(application instanceof WifSigSpCle)) {
                    Log.e("WifSplsh", "Failed to cast application to MyApplication.");
                    wifSplsh.startActivity(new Intent(wifSplsh, WifiSignalScope.class));
                } else {
                    WifSigSpCle wifSigSpCle = (WifSigSpCle) application;
                    // showAd calls this listener's onFlowFinished at once when no ad is ready, and
                    // AppOpenShowCallback calls it after the ad is dismissed or fails to show.
                    SplashAdFlowListener adFlowListener = new SplashAdFlowListener(this);
                    wifSigSpCle.adManager.showAd(wifSplsh, adFlowListener);
                }
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // Time left as a percentage of 30000 ms: 15000 left gives 50. The divisor must
                // match the timer length set in MainButtonTouchListener.
                int progress = (int) ((millisUntilFinished * 100) / 30000);
                WifiSignalScope wifiSignalScope = (WifiSignalScope) owner;
                wifiSignalScope.scanCooldownProgress.setProgress(progress);
                wifiSignalScope.scanOkButton.setBackgroundResource(R.drawable.no);
                break;
            case 1:
                int progress2 = (int) ((millisUntilFinished * 100) / 30000);
                WifiSignalScope wifiSignalScope2 = (WifiSignalScope) owner;
                wifiSignalScope2.scanCooldownProgress.setProgress(progress2);
                wifiSignalScope2.scanOkButton.setBackgroundResource(R.drawable.no);
                break;
            default:
                WifSplsh wifSplsh = (WifSplsh) owner;
                // Each tick adds one step, so the bar's value equals the number of ticks so far.
                int i2 = wifSplsh.loadingStep + 1;
                wifSplsh.loadingStep = i2;
                wifSplsh.progressBar.setProgress(i2);
                break;
        }
    }
}
