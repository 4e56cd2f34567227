package widget;

/**
 * Marks the holder that Style2CircleSwipeButton reports a crossed swipe threshold to.
 */
public interface ThresholdListener {
}
