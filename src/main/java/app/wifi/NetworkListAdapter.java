/*
 * Feeds SavedNetwork rows to a list view and tracks one selected row by position. getView fills a
 * reused or newly inflated row through a ViewHolder and attaches SelectionClickListeners that
 * update selectedPosition and redraw. getSelectedNetwork then maps that position back to a
 * network.
 */
package app.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrolio.wifisignalscope.R;

import java.util.ArrayList;
import java.util.List;

public final class NetworkListAdapter extends BaseAdapter {
    public final Context context;
    public final List networks;
    /**
     * -1 means no selection. The value is a position in networks, not a database id.
     */
    public int selectedPosition = -1;

    public NetworkListAdapter(Context context, ArrayList networks) {
        this.context = context;
        this.networks = networks;
    }

    /**
     * Example: a selection of 3 with a two-row list returns null, and so does -1.
     */
    public final SavedNetwork getSelectedNetwork() {
        if (this.selectedPosition >= 0) {
            List networks = this.networks;
            if (this.selectedPosition < networks.size()) {
                return (SavedNetwork) networks.get(this.selectedPosition);
            }
        }
        return null;
    }

    @Override
    public final int getCount() {
        return networks.size();
    }

    @Override
    public final Object getItem(int position) {
        return networks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no view is offered for reuse. The holder kept as the tag
        // saves the view lookups on every later bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_saved_network, parent, false);
            holder = new ViewHolder();
            holder.customNameView = convertView.findViewById(R.id.customName);
            holder.ssidView = convertView.findViewById(R.id.ssid);
            holder.bssidView = convertView.findViewById(R.id.bssid);
            holder.passwordView = convertView.findViewById(R.id.password);
            holder.radioButton = convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SavedNetwork network = (SavedNetwork) networks.get(position);

        holder.customNameView.setText(network.customName);
        holder.ssidView.setText("SSID: " + network.ssid);
        holder.bssidView.setText("BSSID: " + network.bssid);
        holder.passwordView.setText("Password: " + network.password);
        holder.radioButton.setChecked(position == selectedPosition);
        // New listeners are set on every bind because a recycled row may now show a different
        // position. Radio clicks and row clicks both select.
        holder.radioButton.setOnClickListener(new SelectionClickListener(this, position, 0));
        convertView.setOnClickListener(new SelectionClickListener(this, position, 1));

        return convertView;
    }
}
