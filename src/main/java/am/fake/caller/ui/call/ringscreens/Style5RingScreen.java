/*
 * Builds the fifth ring style. setupViews inflates the layout and wires the reject and accept
 * buttons to Style5ButtonClickListener. It then applies a background, the caller info margin and
 * the photo, plus optional overrides for text colour, the icons and labels of the four buttons,
 * and the caller name size. Each override is skipped when its int is 0 (for the size, when it is
 * not above 0) or its String is null, so the layout's own value stays.
 */
package am.fake.caller.ui.call.ringscreens;

import am.fake.caller.R;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import attrs.StyleableAttrs;

import java.util.HashMap;
import java.util.Random;

import ui.widget.AnimatedBackgroundView;

public class Style5RingScreen extends BaseRingScreen {

    public static final int defaultIndex = 0;

    int backgroundColor;
    int backgroundResource;
    int withProfile;
    int profileDrawable;
    int callerTextSize;
    int textColor;
    int topMargin;
    String rejectLabel;
    String answerLabel;
    String rightButtonLabel;
    String leftButtonLabel;

    int leftButtonIcon;
    int rightButtonIcon;
    int rejectIcon;
    int answerIcon;
    int gradient;
    int gradientColor1;
    int gradientColor2;

    @Override
    public final void setupViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ring_style_5_layout,this, true);

        context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.RING_SCREEN_ATTRS, 0, 0).recycle();

        // Index 0 makes the reject button reject, and index 1 makes the accept button answer.
        view.findViewById(R.id.reject_call_button).setOnClickListener(new Style5ButtonClickListener(this, 0));
        view.findViewById(R.id.accept_call_button).setOnClickListener(new Style5ButtonClickListener(this, 1));

        ViewGroup root = view.findViewById(R.id.root_style_5);

        // The order is gradient, then colour, then resource. The animated view sits at child index
        // 0, behind the content.
        if(gradient > 0){
            AnimatedBackgroundView backgroundView = new AnimatedBackgroundView(getContext(), 3);
            backgroundView.startColor = gradientColor1;
            backgroundView.endColor = gradientColor2;
            backgroundView.paint = new Paint();
            backgroundView.random = new Random();
            root.addView(backgroundView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if(backgroundColor != 0){
            root.setBackgroundColor(backgroundColor);
        } else if(backgroundResource != 0){
            root.setBackgroundResource(backgroundResource);
        }

        // Set top margin for the caller info
        setTopMargin(findViewById(R.id.caller_info_layout), topMargin);

        // A withProfile of 1 shows the photo. Other values remove the photo card with GONE.
        if(withProfile == 1) {
            ((ImageView) findViewById(R.id.caller_photo_image)).setImageResource(profileDrawable);
        } else {
            findViewById(R.id.caller_photo_card).setVisibility(View.GONE);
        }

        if(textColor != 0){
            setTextColorRecursive(root, textColor);
        }

        // The right button's icon goes on the reminder view and its label on the missed-call text
        // view. The left button uses the missed-call button view and its text view.
        if(rightButtonIcon != 0)
            findViewById(R.id.reminder_5_button).setBackgroundResource(rightButtonIcon);
        if(rightButtonLabel != null)
            ((TextView)findViewById(R.id.mark_missed_call_text_5)).setText(rightButtonLabel);

        if(leftButtonIcon != 0)
            findViewById(R.id.missed_call_button_5).setBackgroundResource(leftButtonIcon);
        if(leftButtonLabel != null)
            ((TextView)findViewById(R.id.mark_missed_call_button_text_5)).setText(leftButtonLabel);

        // These icons go through setImageResource, so they replace the button image. The side
        // buttons above take theirs as a background instead.
        if(rejectIcon != 0)
            ((ImageView)findViewById(R.id.reject_call_button)).setImageResource(rejectIcon);

        if(answerIcon != 0)
            ((ImageView)findViewById(R.id.accept_call_button)).setImageResource(answerIcon);

        if(rejectLabel != null)
            ((TextView)findViewById(R.id.reject_text)).setText(rejectLabel);

        if(answerLabel != null)
            ((TextView)findViewById(R.id.answer_text)).setText(answerLabel);


        // A value of 0 or less keeps the layout's text size.
        if(callerTextSize > 0){
            Context c = getContext();
            // callerTextSize is in dp, so 20 on a display density of 2.0 gives 40 px. The result
            // is set as pixels, so no further scaling applies.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, callerTextSize, c.getResources().getDisplayMetrics());

            ((TextView)findViewById(R.id.caller_name_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public Style5RingScreen(Context context, HashMap data) {
        super(context, data);
    }

}
