/*
 * Builds the style-1 rejected-call screen from rejected_style1. setupViews inflates the layout
 * into this view, then applies the profile styling, the text colour and the background colour,
 * skipping each colour whose field is 0. setCallerInfo later fills in the name and number when
 * those views exist, so it depends on setupViews having run.
 */
package am.fake.caller.ui.call.rejectscreens;

import am.fake.caller.R;
import app.fake.caller.ui.call.CallScreenView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import profile.ProfileStyler;

import java.util.HashMap;

import callinfo.CallerInfo;

public class Style1RejectScreen extends CallScreenView {

    int withProfile;
    int profileDrawable;
    int profileGradientStartColor;
    int profileGradientEndColor;

    int backgroundColor;
    int textColor;

    public Style1RejectScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void setupViews(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.rejected_style1, this, true);

        ProfileStyler.apply(view, withProfile, profileDrawable, profileGradientStartColor, profileGradientEndColor);

        // The colour is applied from callerInfoName down only, whereas the style-1 hang-up screen
        // colours the whole info container.
        if (textColor != 0) {
            View callerInfoName = view.findViewById(R.id.callerInfoName);
            CallScreenView.setTextColorRecursive(callerInfoName, textColor);
        }

        if (backgroundColor != 0) {
            View callBackground = view.findViewById(R.id.callBackground);
            callBackground.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void setCallerInfo(CallerInfo info) {
        // A missing view is skipped rather than failing, and ids are looked up fresh on each call.
        if (findViewById(R.id.callerInfoName) != null) {
            ((TextView) findViewById(R.id.callerInfoName)).setText(info.name);
        }
        if (findViewById(R.id.callerInfoNumber) != null) {
            ((TextView) findViewById(R.id.callerInfoNumber)).setText(info.number);
        }
    }

}
