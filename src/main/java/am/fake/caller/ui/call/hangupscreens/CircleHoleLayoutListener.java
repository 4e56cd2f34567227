/*
 * Places the hole of the screen's shadowview circle at the centre of an anchor view, with zero
 * radius, once layout has run. Style4HangupScreen registers it on the anchor's tree observer, and
 * it acts on the next global layout pass only.
 */
package am.fake.caller.ui.call.hangupscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.CircleWithHoleView;

import android.view.View;
import android.view.ViewTreeObserver;

public final class CircleHoleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Style4HangupScreen screen;
    public final View anchor;

    public CircleHoleLayoutListener(Style4HangupScreen screen, View anchor) {
        this.screen = screen;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes don't move the hole or reset its radius again.
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // A 101 px wide anchor at x 40 gives centre 90.5.
        final float centerX = location[0] + (anchor.getWidth() / 2f);
        final float centerY = location[1] + (anchor.getHeight() / 2f);

        CircleWithHoleView circle = screen.findViewById(R.id.shadowview);
        // The hole starts at zero radius, so it sits on the anchor centre without showing yet.
        circle.radius = 0.0f;
        circle.centerX = centerX;
        circle.centerY = centerY;

        circle.postInvalidate();
    }
}
