/*
 * Builds the first incoming-call style. setupViews inflates the layout into this view, then
 * applies the int fields as styling: which reply panel shows, the background, an animated pulse
 * gradient, text colour and profile styling. It also wires the answer and reject buttons to
 * Style1ButtonClickListener. A zero in backgroundColor, backgroundResource, color1 or textColor
 * skips that step.
 */
package am.fake.caller.ui.call.ringscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.Style1CallButton;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.StyleableAttrs;

import profile.ProfileStyler;

import java.util.HashMap;

import ui.widget.PulseGradientView;

public class Style1RingScreen extends BaseRingScreen {


    public static final int defaultIndex = 0;

    ConstraintLayout root;

    int backgroundColor;
    int backgroundResource;
    int withProfile;
    int profileDrawable;
    int profileGradientStartColor;
    int profileGradientEndColor;
    int textColor;

    int color1;
    int color2;
    int color3;
    int speed;
    int movementRange;
    int mode;

    int degree;

    int sendMsgModel;

    @Override
    public final void setupViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ring_style_1_layout,this, true);

        context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.RING_SCREEN_ATTRS, 0, 0);

        root = view.findViewById(R.id.root);

        // A sendMsgModel of 1 shows only the follow-up panel and 0 shows only the preset panel.
        // Any other value hides both.
        findViewById(R.id.follow_response_layout).setVisibility(sendMsgModel == 1 ? VISIBLE : GONE);
        findViewById(R.id.preset_response_layout).setVisibility(sendMsgModel == 0 ? VISIBLE : GONE);

        // A non-zero colour takes precedence over backgroundResource. If both are zero, the
        // layout's own background stays.
        if(backgroundColor != 0){
            root.setBackgroundColor(backgroundColor);

        } else if(backgroundResource != 0){
            root.setBackgroundResource(backgroundResource);
        }

        // A non-zero color1 alone switches the pulse on. color2, color3, speed, movementRange and
        // mode are read only inside this block.
        if(color1 != 0){
            // Animated gradient placed behind the screen content
            PulseGradientView pulseView = new PulseGradientView(getContext());
            pulseView.colorFraction = 0.0F;
            pulseView.pulseDirection = 1;
            pulseView.fractionDirection = 1;
            pulseView.colorStart = color1;
            pulseView.colorEnd = color2;
            pulseView.colorEdge = color3;
            pulseView.speed = speed;
            pulseView.maxRadius = movementRange;
            pulseView.animationMode = mode;
            // The pulse starts at half the range using integer division, so a movementRange of 45
            // gives a pulseRadius of 22.
            pulseView.pulseRadius = movementRange / 2;
            pulseView.paint = new Paint();
            // Mode 0 prepares the gradient and mode 1 prepares the colour interpolation before the
            // first draw. Other modes call neither.
            if(mode == 0){
                pulseView.updateGradient();
            } else if(mode == 1){
                pulseView.interpolateColor();
            }
            // Child index 0 places the pulse under every other child, so the screen content draws
            // on top of it.
            root.addView(pulseView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if(textColor != 0){
            setTextColorRecursive(findViewById(R.id.caller_info_layout), textColor);

        }

        Style1CallButton style1Answer = root.findViewById(R.id.accept_call_button);
        Style1CallButton style1Reject = root.findViewById(R.id.reject_call_button);

        // Index 0 makes the accept button answer, and index 1 makes the reject button reject.
        style1Answer.setOnClickListener(new Style1ButtonClickListener(this, 0));
        style1Reject.setOnClickListener(new Style1ButtonClickListener(this,1));


        ProfileStyler.apply(root, withProfile, profileDrawable, profileGradientStartColor, profileGradientEndColor);
    }

    public Style1RingScreen(Context context, HashMap data) {
        super(context, data);
    }
}
