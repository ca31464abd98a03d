/*
 * Makes the captured row the adapter's selection and redraws the list, so only that row's radio
 * button shows as checked. Both modes do the same.
 */
package app.wifi;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final NetworkListAdapter adapter;
    public final int position;

    public SelectionClickListener(NetworkListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
