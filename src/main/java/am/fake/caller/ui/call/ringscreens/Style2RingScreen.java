/*
 * Builds the second ring style. setupViews inflates the layout, picks a background, positions the
 * caller info and shows or hides the photo and two secondary buttons. It then hands the current
 * listener to the accept/reject layout. setActionListener keeps that layout and the inherited
 * listener field in step, whether it runs before or after setupViews.
 */
package am.fake.caller.ui.call.ringscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import attrs.StyleableAttrs;

import java.util.HashMap;
import java.util.Random;

import callinfo.CallActionListener;

import ui.widget.AnimatedBackgroundView;

public class Style2RingScreen extends BaseRingScreen {

    Style2AcceptRejectLayout acceptRejectLayout;
    int backgroundColor;
    int backgroundResource;
    int gradient;
    int gradientColor1;
    int gradientColor2;
    int topMargin;
    int withProfile;
    int profileDrawable;
    int invisibleMsgReminderButtons;

    @Override
    public final void setupViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ring_style_2_layout, this, true);

        context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.RING_SCREEN_ATTRS, 0, 0);

        ViewGroup root = view.findViewById(R.id.root);

        // The background order is gradient, then colour, then resource. For example, with gradient
        // 1 and a colour also set, only the animated view is used.
        if(gradient > 0){
            AnimatedBackgroundView backgroundView = new AnimatedBackgroundView(getContext(), 0);
            backgroundView.startColor = gradientColor1;
            backgroundView.endColor = gradientColor2;
            backgroundView.paint = new Paint();
            backgroundView.random = new Random();
            // It is added at child index 0 so it draws behind the other content.
            root.addView(backgroundView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (backgroundColor != 0) {

            root.setBackgroundColor(backgroundColor);

        } else if(backgroundResource != 0){
            root.setBackgroundResource(backgroundResource);
        }

        // Set top margin for the caller info layout
        setTopMargin(findViewById(R.id.caller_info_layout), topMargin);

        // Only a withProfile of 1 shows the photo. Any other value removes the photo card from the
        // layout with GONE.
        if(withProfile == 1) {
            ((ImageView) findViewById(R.id.caller_photo_image)).setImageResource(profileDrawable);
        } else {
            findViewById(R.id.caller_photo_card).setVisibility(View.GONE);
        }

        // INVISIBLE keeps the space of the two buttons, so the remaining controls do not shift.
        if (invisibleMsgReminderButtons == 1){
            findViewById(R.id.mark_missed_call_button).setVisibility(View.INVISIBLE);
            findViewById(R.id.set_reminder_button).setVisibility(View.INVISIBLE);
        }

        acceptRejectLayout = root.findViewById(R.id.rect_accept_layout);
        // This passes whatever listener is set at this point. A later setActionListener call
        // replaces it.
        acceptRejectLayout.setListener(listener);
    }

    @Override
    public void setActionListener(CallActionListener actionListener) {
        this.listener = actionListener;

        // The layout is null before setupViews has run. In that case only the field is set, and
        // the setListener call in setupViews picks it up.
        if (acceptRejectLayout != null)
            acceptRejectLayout.setListener(actionListener);
    }

    public Style2RingScreen(Context context, HashMap data) {
        super(context, data);
    }
}
