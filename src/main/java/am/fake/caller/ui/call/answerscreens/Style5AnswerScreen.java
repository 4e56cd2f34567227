/*
 * Answer screen that only inflates its layout and wires the answer button to a ClickHandler. Each
 * time the screen becomes visible, it fades its box in.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import crash.CrashReporter;

import java.util.HashMap;

import clicks.ClickHandler;

public class Style5AnswerScreen extends BaseAnswerScreen {

    public static final int DEFAULT_VALUE = 0;


    public Style5AnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.screen_style5_answer, this, true);


        View endCallButton = rootView.findViewById(R.id.tvAnswerCall);
        endCallButton.setOnClickListener(new ClickHandler(this, 7));


    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Looked up on every visibility change, before the check for VISIBLE.
        View v = findViewById(R.id.boxRoot);
        if (visibility == 0) {

            try {
                // Alpha goes from 0 to 1 over 800 ms, and end action code 2 sets it to exactly 1.
                // If the layout has no boxRoot, v is null and the resulting exception is reported
                // instead of crashing.
                v.setAlpha(0);
                v.animate().alpha(1).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new DelayedViewAction(v, 2)).start();

            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }

}
