package app.listeners;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipAccess;

/**
 * kinds 0 and 1 keep the switch off or on respectively, whatever the user does. Any other kind
 * forwards the event to the chip's own listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CompoundButton button;

    public CheckedChangeListener(CompoundButton compoundButton, int i) {
        this.kind = i;
        this.button = compoundButton;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ((Switch) this.button).setChecked(false);
                return;
            case 1:
                ((Switch) this.button).setChecked(true);
                return;
            default:
                Chip chip = (Chip) this.button;
                // No forwarding happens while that listener is null.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipAccess.onCheckedChangeListener(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
