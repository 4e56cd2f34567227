/*
 * Bundles six views of the home layout into one immutable object. The constructor only stores each
 * argument, with no lookups or null checks.
 */
package bindings;

import am.fake.caller.ui.call.components.SlideButton;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import holders.LayoutHolder;

/**
 * The views of fragment_home that HomeFragment looked up in onCreateView.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final FrameLayout demoContent;
    public final SlideButton slideButton;
    /**
     * layoutHolder groups the contacts link and the name and number fields, so those views are
     * reached through it rather than held here directly.
     */
    public final LayoutHolder layoutHolder;
    public final FrameLayout callContainer;
    public final ConstraintLayout contentRoot;

    public FragmentHomeBinding(ConstraintLayout root, FrameLayout demoContent, SlideButton slideButton,
                               LayoutHolder layoutHolder, FrameLayout callContainer, ConstraintLayout contentRoot) {
        this.root = root;
        this.demoContent = demoContent;
        this.slideButton = slideButton;
        this.layoutHolder = layoutHolder;
        this.callContainer = callContainer;
        this.contentRoot = contentRoot;
    }
}
