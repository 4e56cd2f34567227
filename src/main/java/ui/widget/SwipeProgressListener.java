package ui.widget;

/**
 * Follows a swipe on a call button: progress goes from 1 at rest down to 0 at the threshold.
 */
public interface SwipeProgressListener {
    /**
     * progress falls from 1 at rest to 0 when the threshold is reached.
     */
    void setProgress(float progress);

    void reset();
}
