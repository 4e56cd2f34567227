/*
 * Reuses the style-4 answer screen as the hang-up screen. It replaces the filling animation with a
 * one-time placement of the shadow circle's hole on the accept icon, done by
 * CircleHoleLayoutListener after layout. Becoming visible fades acceptGrowOuter out over 600 ms
 * and then hands it to DelayedViewAction with argument 5.
 */
package am.fake.caller.ui.call.hangupscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.answerscreens.DelayedViewAction;
import am.fake.caller.ui.call.answerscreens.Style4AnswerScreen;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import crash.CrashReporter;

import java.util.HashMap;

public class Style4HangupScreen extends Style4AnswerScreen {
    public static final int defaultState = 0;

    public Style4HangupScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void startFillingAnimation() {
        // Once the accept icon is laid out, put the circle's hole on it with no radius

        final View acceptIcon = findViewById(R.id.acceptIcon);
        ViewTreeObserver vto = acceptIcon.getViewTreeObserver();
        // Each call adds a new listener, and each listener removes itself after its first layout
        // pass, so none keep running.
        vto.addOnGlobalLayoutListener(new CircleHoleLayoutListener(this, acceptIcon));
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The fade runs only for VISIBLE, which also arrives when an ancestor view is shown.
        if (visibility == View.VISIBLE) {
            try {
                // Hide the acceptGrowOuter view
                View acceptGrowOuter = findViewById(R.id.acceptGrowOuter);
                acceptGrowOuter.animate()
                        .alpha(0.0f)
                        .setDuration(600)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new DelayedViewAction(acceptGrowOuter, 5))
                        .start();
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}
