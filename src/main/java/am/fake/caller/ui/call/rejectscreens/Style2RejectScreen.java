/*
 * Reuses the style-2 answer screen for a rejected call. It builds the views through the parent
 * first, then hides acceptGrowOuter at once; INVISIBLE keeps its space in the layout.
 */
package am.fake.caller.ui.call.rejectscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.answerscreens.Style2AnswerScreen;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class Style2RejectScreen extends Style2AnswerScreen {

    public Style2RejectScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void setupViews(Context context) {
        super.setupViews(context);

        // Hide the acceptGrowOuter view
        final View view = findViewById(R.id.acceptGrowOuter);
        view.setVisibility(View.INVISIBLE);
    }

}
