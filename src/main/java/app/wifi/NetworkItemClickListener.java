/*
 * Redraws the saved-network list on each item click by notifying the adapter. selectedPosition
 * stays unchanged, and every visible row re-binds its radio state.
 */
package app.wifi;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.wifisignalscope.SavedNetworksActivity;

/**
 * Row clicks only redraw the list; SelectionClickListener sets the selection.
 */
public final class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    public final SavedNetworksActivity activity;
    public NetworkItemClickListener(SavedNetworksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.networkAdapter.notifyDataSetChanged();
    }
}
