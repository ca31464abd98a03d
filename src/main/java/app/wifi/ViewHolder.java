/*
 * Caches one row's child views. It is kept as the row's tag, so reused rows skip findViewById.
 */
package app.wifi;

import android.widget.RadioButton;
import android.widget.TextView;

public final class ViewHolder {
    public TextView customNameView;
    public TextView ssidView;
    public TextView bssidView;
    public TextView passwordView;
    public RadioButton radioButton;

    public ViewHolder() {
    }
}
