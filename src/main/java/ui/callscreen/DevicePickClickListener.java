/*
 * Handles a click on the picker row at a fixed index. It records that index as the selection. If a
 * listener is attached, it saves the chosen device's model code as a string preference, sets it on
 * the settings fragment, and passes the device to addDeviceView. The adapter is then refreshed.
 */
package ui.callscreen;

import android.view.View;

import app.callscreen.CallScreenSettingsFragment;
import app.listeners.ViewClickListener;

import tasks.CharacterSelectTask;

public final class DevicePickClickListener extends ViewClickListener {
    public final DevicePicker picker;
    public final int index;

    public DevicePickClickListener(DevicePicker picker, int i) {
        super();
        this.picker = picker;
        this.index = i;
    }

    @Override
    public final void onThrottledClick(View view) {
        DevicePicker picker = this.picker;
        int i = this.index;
        // The selection is stored before the listener check, so it changes even when no listener
        // is attached.
        picker.selectedIndex = i;
        CharacterSelectTask characterSelectTask = picker.listener;
        if (characterSelectTask != null) {
            CallScreenStyle deviceStyle = (CallScreenStyle) picker.items.get(i);
            // The cast assumes the listener's target is always a CallScreenSettingsFragment; any other
            // target throws ClassCastException.
            CallScreenSettingsFragment settings = (CallScreenSettingsFragment) characterSelectTask.target;
            settings.savePreference("selected_call_screen_device", String.valueOf(deviceStyle.modelCode));
            settings.selectedDevice = deviceStyle.modelCode;
            settings.addDeviceView(deviceStyle);
        }
        // Refreshing the whole list redraws every row, so each row can reflect the new
        // selectedIndex.
        picker.notifyDataSetChanged();
    }
}
