package ui.widget;

import am.fake.caller.ui.call.components.SlideButton;

/**
 * Stores the slide track's start and end x positions on the button.
 */
public final class SlideLayoutTask implements Runnable {
    public final int variant;
    public final SlideButton button;

    public SlideLayoutTask(SlideButton button, int variant) {
        this.variant = variant;
        this.button = button;
    }
    /**
     * Runs after layout so getX and getWidth hold measured values.
     */
    @Override
    public final void run() {
        this.button.trackStartX = this.button.slideTrack.getX();
        // End x equals start x plus width, for example 40 + 300 gives 340.
        this.button.trackEndX = this.button.trackStartX + this.button.slideTrack.getWidth();
    }
}
