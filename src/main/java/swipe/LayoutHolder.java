package swipe;

import android.view.View;

import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;

import widget.ThresholdListener;

/**
 * Holds the style 2 accept/reject layout and the two side views shown when the knob passes the
 * right or the left threshold.
 */
public final class LayoutHolder implements ThresholdListener {
    /**
     * kind is stored as given; nothing in this class reads it or either indicator view.
     */
    public final int kind;
    public final Style2AcceptRejectLayout layout;
    public final View rightIndicator;
    public final View leftIndicator;

    public LayoutHolder(Style2AcceptRejectLayout layout, View rightIndicator, View leftIndicator, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.rightIndicator = rightIndicator;
        this.leftIndicator = leftIndicator;
    }
}
