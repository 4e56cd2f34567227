/*
 * Builds the style-1 hang-up screen from incoming_style1 and applies optional overrides held in
 * its fields. setupViews inflates the layout into this view and colours the background, the info
 * text and the profile. setCallerInfo then fills in the name and number and swaps icons, labels
 * and circle backgrounds on the call, message and video buttons. Each override is skipped when its
 * field is zero or null, so the layout's own value stays. setCallerInfo finds views by id, so
 * setupViews must have run first.
 */
package am.fake.caller.ui.call.hangupscreens;

import am.fake.caller.R;
import app.fake.caller.ui.call.CallScreenView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import profile.ProfileStyler;

import java.util.HashMap;

import callinfo.CallActionListener;
import callinfo.CallerInfo;

public class Style1HangupScreen extends CallScreenView {

    /**
     * Drawable resource id for the call button; 0 keeps the layout's image, and the same holds for
     * the other icon fields.
     */
    int callIcon;
    /**
     * Label for the call button; null keeps the layout's text, and the same holds for the other
     * text fields.
     */
    String callText;

    int messageIcon;
    String messageText;

    int videoCallIcon;
    String videoCallText;

    /**
     * Passed unchanged to ProfileStyler.apply together with the three fields below it.
     */
    int withProfile;
    int profileDrawable;
    int profileGradientStartColor;
    int profileGradientEndColor;

    int textColor;
    /**
     * Only the value 1 gives the three button icons the incomingstyle1_circle background; any
     * other value, 0 included, clears those backgrounds.
     */
    int filledWhiteCircle;

    /**
     * Colour int for callBackground; 0 is read as no override, so the layout's background stays.
     */
    int backgroundColor;

    public Style1HangupScreen(Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void setupViews(Context context) {
        // Attaching to this view (third argument true) lets the later findViewById calls on this
        // screen reach the inflated children.
        final View view = LayoutInflater.from(context).inflate(R.layout.incoming_style1, this, true);

        if (backgroundColor != 0) {
            View callBackground = view.findViewById(R.id.callBackground);
            callBackground.setBackgroundColor(backgroundColor);
        }

        View callInfo = view.findViewById(R.id.callInfoContainer);
        // Applied to the whole info container; zero again means no colour, so the layout's stays.
        if (textColor != 0) {
            CallScreenView.setTextColorRecursive(callInfo, textColor);
        }

        ProfileStyler.apply(view,
                withProfile, profileDrawable, profileGradientStartColor, profileGradientEndColor);
    }

    @Override
    public void setCallerInfo(CallerInfo info) {
        // Each lookup is checked for null, so a layout without these ids is left unchanged.
        if (findViewById(R.id.callerInfoName) != null) {
            ((TextView) findViewById(R.id.callerInfoName)).setText(info.name);
        }
        if (findViewById(R.id.callerInfoNumber) != null) {
            ((TextView) findViewById(R.id.callerInfoNumber)).setText(info.number);
        }

        if (callIcon != 0) {
            ImageView icon = findViewById(R.id.callIcon);
            icon.setImageResource(callIcon);
        }

        if (callText != null) {
            TextView text = findViewById(R.id.callText);
            text.setText(callText);
        }

        if (messageIcon != 0) {
            ImageView icon = findViewById(R.id.messageIcon);
            icon.setImageResource(messageIcon);
        }

        if (messageText != null) {
            TextView text = findViewById(R.id.messageText);
            text.setText(messageText);
        }

        if (videoCallIcon != 0) {
            ImageView icon = findViewById(R.id.videoIcon);
            icon.setImageResource(videoCallIcon);
        }

        if (videoCallText != null) {
            TextView text = findViewById(R.id.videoText);
            text.setText(videoCallText);
        }

        if (filledWhiteCircle == 1) {
            findViewById(R.id.videoIcon).setBackgroundResource(R.drawable.incomingstyle1_circle);
            findViewById(R.id.messageIcon).setBackgroundResource(R.drawable.incomingstyle1_circle);
            findViewById(R.id.callIcon).setBackgroundResource(R.drawable.incomingstyle1_circle);
        } else {
            // Resource id 0 removes any background, including one the layout itself set.
            findViewById(R.id.videoIcon).setBackgroundResource(0);
            findViewById(R.id.messageIcon).setBackgroundResource(0);
            findViewById(R.id.callIcon).setBackgroundResource(0);
        }
    }

    @Override
    public View getView() {
        // The screen is its own view, so callers get this inflated container.
        return this;
    }

    @Override
    public void setActionListener(CallActionListener listener) {
        // not used
    }
}
