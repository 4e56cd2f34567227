/*
 * Smooth scroller with two behaviors chosen by mode. Mode 0 takes its scroll direction from a
 * carousel layout manager and adds no offset to reveal the target. Mode 1 scrolls quickly and
 * moves the found view by a page snapper's snap distance. Any other mode uses
 * LinearSmoothScroller's defaults in every hook.
 */
package app.ui.dispatch;

import recycler.PageSnapper;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;
    /**
     * Must be a CarouselLayoutManager for mode 0 and a PageSnapper for mode 1, because each hook
     * casts it to the class its mode needs.
     */
    public final Object target;

    public CarouselSmoothScroller(int mode, Context context, Object target) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int viewEnd) {
        switch (mode) {
            case 0:
                return 0;
        }
        return super.calculateDxToMakeVisible(view, viewEnd);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int viewStart) {
        switch (mode) {
            case 0:
                return 0;
        }
        return super.calculateDyToMakeVisible(view, viewStart);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // Mode 1 spends 100/densityDpi ms per pixel, e.g. 0.25 ms per pixel at 400 dpi.
                return 100.0f / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (mode) {
            case 1:
                return Math.min(100, super.calculateTimeForScrolling(dx));
        }
        return super.calculateTimeForScrolling(dx);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                return layoutManager.computeScrollVectorForPosition(targetPosition);
        }
        return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (mode) {
            case 1:
                PageSnapper snapHelper = (PageSnapper) this.target;
                int[] snapDistance = snapHelper.distanceToSnap(snapHelper.recyclerView.getLayoutManager(), view);
                int dx = snapDistance[0];
                int dy = snapDistance[1];
                // Time comes from the larger axis distance, capped at 100 ms above, then divided
                // by 0.3356 and rounded up. A 100 ms base gives ceil(297.97) = 298 ms.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // Zero distance on both axes yields time 0, and the action is then left unchanged.
                if (time > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
                    action.update(dx, dy, time, decelerateInterpolator);
                }
                return;
        }
        super.onTargetFound(view, state, action);
    }
}
