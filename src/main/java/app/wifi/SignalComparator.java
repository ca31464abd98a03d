package app.wifi;

import java.util.Comparator;

// Mode 1 orders scan data by signal, strongest first, so the strongest boxes claim space first.
public final class SignalComparator implements Comparator<ScanData> {
    public final int mode;

    public SignalComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(ScanData first, ScanData second) {
        return Float.compare(second.signalPercent, first.signalPercent);
    }
}
