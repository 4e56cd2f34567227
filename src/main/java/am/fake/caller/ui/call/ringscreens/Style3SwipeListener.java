/*
 * Links the Style3 swipe control to the caller info view. Progress scales and fades the view, and
 * reset restores it.
 */
package am.fake.caller.ui.call.ringscreens;

import ui.widget.SwipeProgressListener;

public final class Style3SwipeListener implements SwipeProgressListener {
    public final Style3RingScreen screen;

    public Style3SwipeListener(Style3RingScreen style3RingScreen) {
        this.screen = style3RingScreen;
    }

    @Override
    public final void setProgress(float f) {
        Style3RingScreen style3RingScreen = this.screen;
        // Scale stops at 0.5 while alpha follows progress. For example, f 0.3 gives scale 0.5 and
        // alpha 0.3, and f 0.8 gives 0.8 for both.
        style3RingScreen.callerLayout.setScaleX(Math.max(f, 0.5f));
        style3RingScreen.callerLayout.setScaleY(Math.max(f, 0.5f));
        style3RingScreen.callerLayout.setAlpha(f);
    }

    @Override
    public final void reset() {
        Style3RingScreen style3RingScreen = this.screen;
        style3RingScreen.callerLayout.setScaleX(1.0f);
        style3RingScreen.callerLayout.setScaleY(1.0f);
        style3RingScreen.callerLayout.setAlpha(1.0f);
    }
}
