/*
 * Routes touch events to one of three widgets chosen by kind. Kind 0 toggles a dropdown delegate's
 * list on finger-up. Kind 1 drags a slide button's track and fires its click callback once the
 * track is short enough. Any other value moves a circular swipe knob that reports accept or reject
 * when released past a distance threshold. target is cast per case, so it must match kind or a
 * ClassCastException follows. Case 0 always returns false, while the other cases return true for
 * the actions they handle.
 */
package app.ui.input;

import am.fake.caller.ui.call.components.SlideButton;
import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;
import am.fake.caller.ui.call.components.Style2CircleSwipeButton;
import app.ui.dispatch.DispatchRunnable;
import swipe.LayoutHolder;
import ui.widget.IncomeCallActionTask;
import ui.widget.SlideButtonAnimator;
import widget.ThresholdListener;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                DropdownMenuDelegate parent = (DropdownMenuDelegate) target;
                // Only finger-up toggles; every action falls through to false.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - parent.lastDropdownTouchTime;
                    // A dirty flag older than 300 ms is dropped here so it cannot swallow this
                    // toggle.
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        parent.dropdownPopupDirty = false;
                    }
                    parent.toggleDropdown();
                    // Marking dirty afterwards means another toggle request in the next 300 ms,
                    // such as from the icon or accessibility path, is absorbed instead of closing
                    // the list again.
                    parent.dropdownPopupDirty = true;
                    parent.lastDropdownTouchTime = System.currentTimeMillis();
                }
                // Returning false lets the AutoCompleteTextView still process the event itself.
                return false;
            case 1:
                SlideButton button = (SlideButton) target;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Stores the offset from finger to view edge so later moves keep the grab
                    // point. Example: view x 100, raw x 150 gives -50.
                    button.grabOffsetX = v.getX() - event.getRawX();
                    // Consuming the down event keeps the following move and up events coming to
                    // this listener.
                    return true;
                }
 if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_UP) {
                        // Any other action, such as cancel, is left unhandled and leaves the track
                        // where it is.
                        return false;
                    }
                    // On release the track animates back to trackStartX over 300 ms, using the
                    // width measured before the animation starts.
                    ViewPropertyAnimator animator = button.slideTrack.animate().x(button.trackStartX)
                            .setDuration(300);
                    int width = button.slideTrack.getWidth();
                    animator.setUpdateListener(new SlideButtonAnimator(button, width));
                    animator.start();
                    return true;
                }

                // newTrackX is the view's new left edge. newTrackWidth shrinks as the finger moves
                // right. Example: trackEndX 800, newTrackX 500 gives 300.
                float newTrackX = event.getRawX() + (button.grabOffsetX) ;
                float newTrackWidth = button.trackEndX - newTrackX;


                // fullTrackWidth is the width at rest; the thresholds below are fractions of it.
                float fullTrackWidth = button.trackEndX - button.trackStartX;
                // Resizing stops once the width would be 200 or less, but the checks below still
                // use the computed width, so the finger can pass the thresholds while the view
                // keeps its last size.
                if (newTrackWidth > 200) {
                    v.getLayoutParams().width = (int) (newTrackWidth);
                    v.setX(newTrackX);

                    v.requestLayout();
                }
                // Example with fullTrackWidth 600: the secondary and label views hide once the
                // width drops below 500.
                if (newTrackWidth < fullTrackWidth -  fullTrackWidth / 6) {
                    button.secondaryView.setVisibility(View.GONE);
                    button.labelView.setVisibility(View.GONE);
                }
                // With the same 600 the action fires below 200, and nothing fires unless
                // customClickListener is set.
                if (newTrackWidth < fullTrackWidth / 3 && button.customClickListener != null) {
                    long now = System.currentTimeMillis();
                    // lastClickTime is refreshed after each firing, so a drag held below the
                    // threshold fires again on a move once 400 ms have passed.
                    if (now - button.lastClickTime <= 400) {
                        return true;
                    }

                    int number = SlideButton.getStoredNumber(button.getContext());
                    // In demoMode a stored number below 1 routes the move to clickFailListener, if
                    // any, instead of the main listener; lastClickTime is refreshed either way.
                    if (button.demoMode && number < 1) {
                        View.OnClickListener errorCallback = button.clickFailListener;
                        if (errorCallback != null) {
                            errorCallback.onClick(v);
                        }
                    } else {
                        button.customClickListener.onClick(v);
                    }

                    button.lastClickTime = System.currentTimeMillis();
                }
                return true;
            default:
                Style2CircleSwipeButton swipeButton = (Style2CircleSwipeButton) target;
                int swipeAction = event.getAction();
                if (swipeAction == MotionEvent.ACTION_DOWN) {
                    // pressed gates the move handling below, so moves without a preceding down are
                    // ignored.
                    swipeButton.pressed = true;
                    // The pressed knob grows to 45 (35 at rest). swipeStartX anchors the start
                    // position for the threshold checks.
                    swipeButton.knobRadius = 45.0F;
                    swipeButton.swipeStartX = swipeButton.centerX + swipeButton.swipeOffset;
                    swipeButton.invalidate();
                    return true;
                }

                {
                    if (swipeAction == MotionEvent.ACTION_MOVE) {
                        if (swipeButton.pressed) {
                            float x = event.getX();
                            float centerBefore = swipeButton.centerX + swipeButton.swipeOffset;
                            // Example: centerX 100, offset 20 and finger x 150 give delta 30 and
                            // offset 50, putting the centre exactly under the finger.
                            float delta = x - centerBefore;
                            // centerX is the resting centre, so only the offset follows the finger.
                            swipeButton.swipeOffset += delta;

                            // The knob crosses a threshold when its centre is more than
                            // maxDistance from the anchor. Left sets rejectThresholdReached, right
                            // sets acceptThresholdReached, and each only when thresholdListener is
                            // set.
                            float acceptThresholdX = swipeButton.swipeStartX + swipeButton.maxDistance;
                            float rejectThresholdX = swipeButton.swipeStartX - swipeButton.maxDistance;
                            float center = swipeButton.centerX + swipeButton.swipeOffset;

                            if (center < rejectThresholdX) {
                                // Past either threshold the stroke and dot paints become fully
                                // transparent.
                                swipeButton.strokePaint.setAlpha(0);
                                swipeButton.dotPaint.setAlpha(0);
                                ThresholdListener listener = swipeButton.thresholdListener;
                                if (listener != null) {
                                    swipeButton.rejectThresholdReached = true;
                                    ((LayoutHolder) listener).leftIndicator.setVisibility(View.VISIBLE);
                                }
                            } else if (center > acceptThresholdX) {
                                swipeButton.strokePaint.setAlpha(0);
                                swipeButton.dotPaint.setAlpha(0);
                                ThresholdListener listener = swipeButton.thresholdListener;
                                if (listener != null) {
                                    swipeButton.acceptThresholdReached = true;
                                    ((LayoutHolder) listener).rightIndicator.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Back inside the band both flags clear, the paints return to
                                // opaque white and both indicators hide, so a swipe can be undone
                                // before release.
                                swipeButton.acceptThresholdReached = false;
                                swipeButton.rejectThresholdReached = false;
                                swipeButton.strokePaint.setAlpha(255);
                                swipeButton.dotPaint.setAlpha(255);
                                ((LayoutHolder) swipeButton.thresholdListener).rightIndicator.setVisibility(View.INVISIBLE);
                                ((LayoutHolder) swipeButton.thresholdListener).leftIndicator.setVisibility(View.INVISIBLE);
                                swipeButton.strokePaint.setColor(0xFFFFFFFF);
                                swipeButton.dotPaint.setColor(0xFFFFFFFF);
                            }

                            swipeButton.invalidate();
                        }
                        return true;
                    } else {
                        // Up and cancel share the release path below; other actions are not
                        // handled.
                        if (swipeAction != MotionEvent.ACTION_UP) {
                            if (swipeAction != MotionEvent.ACTION_CANCEL) {
                                return false;
                            }
                        }


                            swipeButton.pressed = false;
                            // The knob shrinks back to its resting 35 and turns grey.
                            swipeButton.knobRadius = 35.0F;
                            swipeButton.strokePaint.setColor(Color.GRAY);
                            swipeButton.dotPaint.setColor(Color.GRAY);

                            // A reached threshold posts an IncomeCallActionTask after 10 ms on the
                            // main looper, kind 1 for accept and 0 for reject, only when the
                            // holder's layout listener is set. The flags are read here, before the
                            // reset below clears them.
                            if (swipeButton.acceptThresholdReached && ((LayoutHolder) swipeButton.thresholdListener).layout.listener != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(
                                        new IncomeCallActionTask((LayoutHolder) swipeButton.thresholdListener, 1), 10L);
                            }

                            if (swipeButton.rejectThresholdReached && ((LayoutHolder) swipeButton.thresholdListener).layout.listener != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(
                                        new IncomeCallActionTask((LayoutHolder) swipeButton.thresholdListener, 0), 10L);
                            }
                            // The reset matches the in-band branch, so the next gesture starts
                            // with no threshold reached and both indicators hidden.
                            swipeButton.acceptThresholdReached = false;
                            swipeButton.rejectThresholdReached = false;
                            swipeButton.strokePaint.setAlpha(255);
                            swipeButton.dotPaint.setAlpha(255);
                            ((LayoutHolder) swipeButton.thresholdListener).rightIndicator.setVisibility(View.INVISIBLE);
                            ((LayoutHolder) swipeButton.thresholdListener).leftIndicator.setVisibility(View.INVISIBLE);
                            swipeButton.post(new DispatchRunnable(swipeButton ,15));
                            swipeButton.invalidate();
                            return true;
                        }
                    }
        }
    }
}
