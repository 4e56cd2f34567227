/*
 * Answer screen with an optional circle-reveal fill and a profile card. setupViews inflates the
 * layout into the view field, applies text, icon and background styling only where a value is set,
 * and shows or hides the profile card. When animatedFilling is 1, a CircleRevealLayoutListener is
 * registered. After layout, it uses the view field and the image_blur view to shrink the circle
 * overlay.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.HashMap;

import clicks.ClickHandler;

public class Style4AnswerScreen extends BaseAnswerScreen {


    int textColor;
    int iconColor;
    int backgroundColor;
    int backgroundResource;
    int withProfile;
    int profileDrawable;

    /**
     * Only the value 1 enables the fill animation; any other value, including the default 0, skips
     * it.
     */
    int animatedFilling;

    public static final int DEFAULT_VALUE = 0;


    public Style4AnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);
    }

    /**
     * Set by setupViews. CircleRevealLayoutListener looks up the circle view through this field,
     * so startFillingAnimation must run after setupViews.
     */
    View view;

    @Override
    public void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.screen_style4_answer, this, true);
        View endCallButton = view.findViewById(R.id.tvAnswerCall);
        endCallButton.setOnClickListener(new ClickHandler(this, 6));

        if (textColor != 0) {
            setTextColorRecursive(findViewById(R.id.boxRoot), textColor);
        }

        if (iconColor != 0) {
            tintImageViews((ViewGroup) (findViewById(R.id.boxRoot)), iconColor);
        }
        // It is started before the backgrounds are applied, but the listener only fires on the
        // next layout pass, so the order makes no difference.
        if (animatedFilling == 1) {
            startFillingAnimation();
        }

        if (backgroundColor != 0) {
            findViewById(R.id.CallScreenRoot).setBackgroundColor(backgroundColor);
        }
        // Checked after the colour, so when both are set the resource replaces the colour.
        if (backgroundResource != 0) {
            findViewById(R.id.CallScreenRoot).setBackgroundResource(backgroundResource);
        }
        // Only withProfile 1 shows the card; any other value hides it.
        if (withProfile == 1) {
            findViewById(R.id.cardView).setVisibility(VISIBLE);
            if (profileDrawable != 0) {
                ((ImageView) findViewById(R.id.image_blur)).setImageResource(profileDrawable);
            }
        } else {
            // INVISIBLE keeps the card's space in the layout, so the rest of the screen does not
            // move.
            findViewById(R.id.cardView).setVisibility(INVISIBLE);
        }

    }


    public void startFillingAnimation() {
        // Waits for a global layout because the target's width and screen position are only valid
        // once it has been laid out.
        View targetView = view.findViewById(R.id.image_blur);
        ViewTreeObserver vto = targetView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new CircleRevealLayoutListener(this, targetView));
    }

}
