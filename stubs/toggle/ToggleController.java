// Stand-in for a toggle widget's controller: toggle() flips its state.
package toggle;

public final class ToggleController {
    public long lastToggleTime;
    public boolean recentlyToggled;
    public boolean checked;

    public final void toggle() {
        checked = !checked;
    }
}
