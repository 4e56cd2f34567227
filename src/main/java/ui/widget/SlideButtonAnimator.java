package ui.widget;

import am.fake.caller.ui.call.components.SlideButton;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Update listener for the slide button.
 * It widens the slide track from its start width to the full track width
 * and shows the handle (and, if enabled, the label) when finished.
 */
public final class SlideButtonAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SlideButton button;
    public final int startWidth;

    public SlideButtonAnimator(SlideButton button, int width) {
        this.button = button;
        this.startWidth = width;
    }

    /**
     * Width goes linearly from the start width to end minus start; with start 100, track 340 and
     * fraction 0.5 it is 100 + 120 = 220.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        float trackWidth = this.button.trackEndX - this.button.trackStartX;
        this.button.slideTrack.getLayoutParams().width = this.startWidth + (int) ((trackWidth - this.startWidth) * animatedFraction);
        this.button.slideTrack.requestLayout();
        // Visibility changes only on the exact final fraction 1.0, so they happen once at the end.
        if (animatedFraction == 1.0F) {
            this.button.secondaryView.setVisibility(View.VISIBLE);
            if (!this.button.demoMode) {
                this.button.labelView.setVisibility(View.GONE);
            } else {
                this.button.labelView.setVisibility(View.VISIBLE);
            }
        }
    }
}
