/*
 * Inflates rejected_style3 into this view and colours callBackground and everything beneath it.
 */
package am.fake.caller.ui.call.rejectscreens;

import am.fake.caller.R;
import app.fake.caller.ui.call.CallScreenView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;

public class Style3RejectScreen extends CallScreenView {

    int backgroundColor;
    int textColor;

    public Style3RejectScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rejected_style3, this, true);

        View view = findViewById(R.id.callBackground);
        // There is no zero check here, so a 0 field sets a fully transparent background.
        view.setBackgroundColor(backgroundColor);

        CallScreenView.setTextColorRecursive(view, textColor);
    }

}
