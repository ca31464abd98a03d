package b0;

import java.util.Comparator;

import app.wifi.ScanData;

// Mode 1 orders scan data by signal, strongest first, so the strongest boxes claim space first.
public final class b_2 implements Comparator<ScanData> {
    public final int mode;

    public b_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(ScanData first, ScanData second) {
        return Float.compare(second.signalPercent, first.signalPercent);
    }
}
