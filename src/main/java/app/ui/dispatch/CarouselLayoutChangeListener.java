/*
 * Watches a carousel child's layout and, whenever its bounds differ from the previous ones, posts
 * a task that refreshes the carousel layout manager's keyline state.
 */
package app.ui.dispatch;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(
      View child,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // Post an update only when the bounds actually changed.
    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
      // Posting defers the refresh until the current layout pass has returned. Type 0 selects the
      // keyline refresh in DispatchRunnable.
      child.post(new DispatchRunnable(layoutManager, 0));
    }
  }
}
