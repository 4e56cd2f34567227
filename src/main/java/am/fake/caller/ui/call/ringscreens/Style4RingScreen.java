/*
 * Builds the fourth ring style. setupViews inflates the layout, finds the accept/reject layout,
 * picks a background, positions the caller info and photo, and colours all text under root.
 * setActionListener forwards the listener to the accept/reject layout, so it needs setupViews to
 * run first. setupViews itself hands no listener to that layout.
 */
package am.fake.caller.ui.call.ringscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.Style4AcceptRejectLayout;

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

public class Style4RingScreen extends BaseRingScreen {

    Style4AcceptRejectLayout style4AcceptRejectLayout;
    int backgroundColor;
    int backgroundResource;
    int withProfile;
    int profileDrawable;
    int textColor;
    int topMargin;
    int gradient;
    int gradientColor1;
    int gradientColor2;

    @Override
    public final void setupViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ring_style_4_layout,this, true);

        // The TypedArray is recycled right after it is obtained, which returns it to the pool.
        context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.RING_SCREEN_ATTRS, 0, 0).recycle();

        // This is looked up before the background view is inserted and kept in a field for
        // setActionListener.
        style4AcceptRejectLayout = view.findViewById(R.id.style4_accept_reject_layout);
        ViewGroup root = view.findViewById(R.id.root_style_4);

        // When gradient is above zero, the animated view replaces any colour or resource.
        // Otherwise a colour takes precedence over a resource.
        if(gradient > 0){
            AnimatedBackgroundView backgroundView = new AnimatedBackgroundView(getContext(), 2);
            backgroundView.startColor = gradientColor1;
            backgroundView.endColor = gradientColor2;
            backgroundView.paint = new Paint();
            backgroundView.random = new Random();
            root.addView(backgroundView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (backgroundColor != 0) {
            root.setBackgroundColor(backgroundColor);

        } else if(backgroundResource != 0){
            root.setBackgroundResource(backgroundResource);
        }

        // Set top margin for the caller info layout
        setTopMargin(findViewById(R.id.caller_info_layout), topMargin);

        // A withProfile of 1 sets the photo. Other values hide the photo card with GONE.
        if(withProfile == 1) {
            ((ImageView) findViewById(R.id.caller_photo_image)).setImageResource(profileDrawable);
        } else {
            findViewById(R.id.caller_photo_card).setVisibility(View.GONE);
        }
        setTextColorRecursive(root, textColor);
    }

    @Override
    public void setActionListener(CallActionListener actionListener){
        this.listener = actionListener;

        // This throws NullPointerException if called before setupViews, because the layout field
        // is still null.
        style4AcceptRejectLayout.setListener(actionListener);
    }

    public Style4RingScreen(Context context, HashMap data) {
        super(context, data);
    }
}
