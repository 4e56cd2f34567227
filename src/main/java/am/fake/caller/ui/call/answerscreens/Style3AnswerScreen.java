/*
 * Answer screen with a flat colour scheme and a letter avatar. setupViews applies the background,
 * the colour of every text view, the card colour and the icon tint from the style fields.
 * setCallerInfo adds the first letter of the caller's name to the name and number set by the base
 * class.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.util.HashMap;

import callinfo.CallerInfo;

import clicks.ClickHandler;

public class Style3AnswerScreen extends BaseAnswerScreen {


    public Style3AnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);

    }

    /**
     * Filled from the style map before setupViews runs. Unlike Style1, a missing value of 0 is
     * applied as is, so an absent backgroundColor gives a transparent root.
     */
    int backgroundColor;
    int textColor;
    int iconColor;
    int profileTextColor;
    int profileBackgroundColor;

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.screen_style3_answer, this, true);


        View endCallButton = rootView.findViewById(R.id.tvAnswerCall);
        endCallButton.setOnClickListener(new ClickHandler(this, 5));


        findViewById(R.id.CallScreenRoot).setBackgroundColor(backgroundColor);
        // The text colour covers the whole root, but the icon tint below covers only views under
        // boxRoot.
        setTextColorRecursive(findViewById(R.id.CallScreenRoot), textColor);
        ((CardView) findViewById(R.id.cardView)).setCardBackgroundColor(profileBackgroundColor);
        tintImageViews((ViewGroup) (findViewById(R.id.boxRoot)), iconColor);
    }

    @Override
    public void setCallerInfo(CallerInfo callerInfo) {
        // The base class fills in the name and number first. A name such as "Ben" then shows "B"
        // in the profileTextColor.
        super.setCallerInfo(callerInfo);
        // An empty name leaves the letter view as the layout sets it.
        if (callerInfo.name != null && callerInfo.name.length() > 0) {
            ((TextView) findViewById(R.id.tvFirstLetter)).setText(callerInfo.name.substring(0, 1));
            ((TextView) findViewById(R.id.tvFirstLetter)).setTextColor(profileTextColor);
        }
    }
}
