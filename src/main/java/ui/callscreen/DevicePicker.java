/*
 * RecyclerView adapter over items, where each element is cast to CallScreenStyle when bound. Each
 * row is inflated from item_device and shows the model name and brand. A row is marked selected,
 * with its check icon visible, only when its position equals selectedIndex. Each bind attaches a
 * DevicePickClickListener carrying this adapter and the row's position.
 */
package ui.callscreen;

import am.fake.caller.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tasks.CharacterSelectTask;

/**
 * Settings page list of phone models (CallScreenStyle); the row at selectedIndex is shown
 * selected and a tap goes to DevicePickClickListener.
 */
public final class DevicePicker extends RecyclerView.Adapter<DeviceViewHolder> {
    /**
     * -1 matches no adapter position, so no row is shown selected until something sets this index.
     */
    public int selectedIndex = -1;
    public CharacterSelectTask listener;
    public ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        DeviceViewHolder holder = new DeviceViewHolder(view);
        holder.container = view;
        holder.titleView = view.findViewById(R.id.device_name);
        holder.subtitleView = view.findViewById(R.id.device_brand);
        holder.iconView = view.findViewById(R.id.device_selected_icon);
        return holder;
    }

    @Override
    public final void onBindViewHolder(DeviceViewHolder holder, int position) {
        CallScreenStyle style = (CallScreenStyle) this.items.get(position);
        holder.titleView.setText(style.modelName);
        holder.subtitleView.setText(style.brand);
        boolean selected = position == this.selectedIndex;
        holder.container.setSelected(selected);
        // INVISIBLE rather than GONE keeps the icon's space, so row text does not shift when the
        // selection moves.
        holder.iconView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on each bind because a recycled holder can be bound to a
        // different position.
        holder.container.setOnClickListener(new DevicePickClickListener(this, position));
    }
}
