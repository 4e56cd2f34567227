/*
 * Reacts to the AI-character checkbox on the schedule screen by showing or hiding the credits link
 * and its divider, enabling or dimming the character settings, and rewriting the static
 * ScheduleCallFragment.selectedCharacter. It keeps nothing but the fragment, so each change reads
 * the catalog fresh.
 */
package app.callscreen;

import am.fake.caller.R;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import character.CallerCharacter;

public final class ScheduleToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleCallFragment screen;

    public ScheduleToggleListener(ScheduleCallFragment scheduleFragment) {
        this.screen = scheduleFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // 0 and 8 are View.VISIBLE and View.GONE, so unchecking removes the link and the divider
        // from the layout.
        int visibility = checked ? 0 : 8;
        ScheduleCallFragment scheduleFragment = this.screen;
        scheduleFragment.settingsPanel.setVisibility(visibility);
        scheduleFragment.settingsDivider.setVisibility(visibility);
        scheduleFragment.settingsLayout.setEnabled(checked);
        if (checked) {
            // Checking restores the catalog's marked character and full alpha, which re-enables
            // every settings child.
            ScheduleCallFragment.selectedCharacter = scheduleFragment.getCharacters().getSelected();
            ScheduleCallFragment.applyEnabledAlpha(scheduleFragment.settingsLayout, 1.0f);
            return;
        }
        // Unchecking replaces the selection with the "nobody" placeholder, which scheduleCall treats
        // as no character and never checks credits for.
        ScheduleCallFragment.selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", scheduleFragment.requireContext().getString(R.string.character_nobody));
        LinearLayout layout = scheduleFragment.settingsLayout;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        ScheduleCallFragment.applyEnabledAlpha(layout, 0.7f);
    }
}
