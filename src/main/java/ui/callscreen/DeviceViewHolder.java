/*
 * A RecyclerView row holder whose constructor only passes the row view to the superclass. Its four
 * view fields stay null until other code assigns them.
 */
package ui.callscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
