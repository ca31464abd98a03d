package d;

import android.content.Intent;

import com.valrolio.wifisignalscope.WifSplsh;
import com.valrolio.wifisignalscope.WifiSignalScope;

import app.wifi.AdFlowListener;
import app.wifi.WifiCountDownTimer;

// Splash ad flow listener: once the ad flow is over, the splash opens the main screen.
public final class v0_2 implements AdFlowListener {
    public final WifiCountDownTimer timer;

    public v0_2(WifiCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onFlowFinished() {
        WifSplsh wifSplsh = (WifSplsh) timer.owner;
        wifSplsh.startActivity(new Intent(wifSplsh, WifiSignalScope.class));
    }
}
