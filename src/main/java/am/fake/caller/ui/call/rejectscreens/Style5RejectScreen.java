/*
 * Reuses the style-5 answer screen for a rejected call. On each change to visible, it fades
 * acceptGrowOuter to alpha 0 over 600 ms, not the 1100 ms the style-5 hang-up screen uses, and
 * then hands it to DelayedViewAction with argument 8. Lookup or animation failures are caught and
 * reported to CrashReporter.
 */
package am.fake.caller.ui.call.rejectscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.answerscreens.DelayedViewAction;
import am.fake.caller.ui.call.answerscreens.Style5AnswerScreen;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import crash.CrashReporter;

import java.util.HashMap;

public class Style5RejectScreen extends Style5AnswerScreen {
    public static final int defaultState = 0;

    public Style5RejectScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Other visibility values skip the fade and leave the view's alpha as it was.
        if (visibility == View.VISIBLE) {
            try {
                // Hide the acceptGrowOuter view
                View acceptGrowOuter = findViewById(R.id.acceptGrowOuter);
                acceptGrowOuter.animate()
                        .alpha(0.0f)
                        .setDuration(600)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new DelayedViewAction(acceptGrowOuter, 8))
                        .start();
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}
