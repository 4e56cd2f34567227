/*
 * Forwards each touch to the layout's onDragTouch and returns its result; every mode branch makes
 * the same call, so mode does not change behaviour.
 */
package ui.widget;

import am.fake.caller.ui.call.components.Style4AcceptRejectLayout;

import android.view.MotionEvent;
import android.view.View;

public final class Style4TouchListener implements View.OnTouchListener {
    public final Style4AcceptRejectLayout layout;
    public final int mode;

    public Style4TouchListener(Style4AcceptRejectLayout layout, int mode) {
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0: return layout.onDragTouch(v, event);
            case 1: return layout.onDragTouch(v, event);
            default: return layout.onDragTouch(v, event);
        }
    }
}
