package app.wifi;

import android.content.Intent;

import com.valrolio.wifisignalscope.WifSplsh;
import com.valrolio.wifisignalscope.WifiSignalScope;

// Splash ad flow listener: once the ad flow is over, the splash opens the main screen.
public final class SplashAdFlowListener implements AdFlowListener {
    public final WifiCountDownTimer timer;

    public SplashAdFlowListener(WifiCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onFlowFinished() {
        WifSplsh wifSplsh = (WifSplsh) timer.owner;
        wifSplsh.startActivity(new Intent(wifSplsh, WifiSignalScope.class));
    }
}
