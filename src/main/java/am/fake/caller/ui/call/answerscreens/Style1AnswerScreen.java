/*
 * Answer screen with a coloured splash and a translucent box. The base constructor fills the style
 * fields from the style map and then calls setupViews. setupViews inflates the layout, wires the
 * answer button, and applies the background, splash colour, box colour, text and icon colours and
 * profile styling. Each time the screen becomes visible, onVisibilityChanged replays two
 * animations: the splash grows from zero and the box pops in. Each animation ends with a
 * DelayedViewAction.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import profile.ProfileStyler;

import crash.CrashReporter;

import java.util.HashMap;

import clicks.ClickHandler;

import androidx.core.content.ContextCompat;

public class Style1AnswerScreen extends BaseAnswerScreen {


    /**
     * Style fields are set by reflection from style-map entries of the same name. A field without
     * a matching Integer entry stays 0, which the background and splash code treat as not set.
     */
    int boxColor;
    int textColor;
    int iconsTintColor;
    int splashColor;
    int splashAlpha;
    int backgroundResource;
    int backgroundColor;
    int withProfile;
    int profileDrawable;
    int profileGradientStartColor;
    int profileGradientEndColor;

    int marginTop;

    public static final int DEFAULT_VALUE = 0;


    public Style1AnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public final void setupViews(Context context) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.screen_style1_answer, this, true);


        View endCallButton = rootView.findViewById(R.id.tvAnswerCall);
        endCallButton.setOnClickListener(new ClickHandler(this, 3));


        // A background resource takes priority over a colour. If both are 0, the layout's own
        // background stays.
        if (backgroundResource != 0) {
            findViewById(R.id.CallScreenRoot).setBackgroundResource(backgroundResource);
        } else if (backgroundColor != 0) {
            findViewById(R.id.CallScreenRoot).setBackgroundColor(backgroundColor);
        }


        // Layer 1 of the layered background must be a GradientDrawable, because the cast throws
        // otherwise. That layer is recoloured with splashColor.
        LayerDrawable layers = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.answer_style1_background);
        GradientDrawable splash = (GradientDrawable) layers.getDrawable(1);
        splash.setColor(splashColor);
        findViewById(R.id.callScreenBg).setBackground(layers);

        GradientDrawable gradient = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.style_0_button_shape);
        gradient.setColor(boxColor);
        // Alpha 150 out of 255 leaves the box about 59 percent opaque.
        gradient.setAlpha(150);
        findViewById(R.id.boxRoot).setBackground(gradient);

        // Reaches every TextView under boxRoot, buttons included, except views tagged
        // fixed_text_color.
        setTextColorRecursive(findViewById(R.id.boxRoot), textColor);
        tintImageViews((ViewGroup) (findViewById(R.id.boxRoot)), iconsTintColor);
        ProfileStyler.apply(rootView,withProfile,profileDrawable,profileGradientStartColor,profileGradientEndColor);
    }


    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // 0 is View.VISIBLE, so the animations run each time the screen is shown and never when it
        // is hidden.
        if (visibility == 0) {
            // With splashColor 0 the splash is not animated, but the box below still is.
            if (splashColor != 0) {
                try {
                    View splashView = findViewById(R.id.callScreenBg);
                    // splashAlpha is a percentage: 40 gives alpha 0.4, while 0 leaves the view's
                    // current alpha.
                    if (splashAlpha != 0) {
                        splashView.setAlpha(splashAlpha / 100f);
                    }
                    splashView.setScaleX(0);
                    splashView.setScaleY(0);
                    splashView.setElevation(-1);
                    // The target scale is 300 * 40 = 12000 times the view's size, reached over 3
                    // seconds, so even a tiny splash view ends up larger than the screen. End
                    // action code 0 then pushes it behind other views.
                    splashView.animate().scaleX(300 * 40f).scaleY(300 * 40f).setDuration(3000).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new DelayedViewAction(splashView, 0)).start();

                } catch (Exception e) {
                    // Any failure, such as a layout without callScreenBg, is reported, and the box
                    // animation below still runs.
                    CrashReporter.getInstance().report(e);
                }

            }
            View boxView = findViewById(R.id.boxRoot);
            // The box starts at zero scale and grows to full size in 400 ms. End action code 1
            // pins its scale to 1.
            boxView.setScaleX(0);
            boxView.setScaleY(0);
            boxView.animate().scaleX(1).scaleY(1).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new DelayedViewAction(boxView, 1)).start();

        }
    }

}
