/*
 * Saves one sound setting from the call-screen settings each time its switch is clicked, and the
 * mode picks the preference key.
 */
package app.callscreen;

import android.view.View;
import android.widget.Switch;

public final class PrefToggleListener implements View.OnClickListener {
    public final int mode;
    public final CallScreenSettingsFragment owner;
    public final Switch toggle;

    public PrefToggleListener(CallScreenSettingsFragment fragment, Switch toggleSwitch, int kind) {
        this.mode = kind;
        this.owner = fragment;
        this.toggle = toggleSwitch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The switch's state after the click is stored as "1" or "0". Mode 0 writes
                // vibration_state and every other mode writes ring_state.
                this.owner.savePreference("vibration_state", this.toggle.isChecked() ? "1" : "0");
                return;
            default:
                this.owner.savePreference("ring_state", this.toggle.isChecked() ? "1" : "0");
                return;
        }
    }
}
