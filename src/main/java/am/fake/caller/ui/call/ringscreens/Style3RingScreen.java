/*
 * Builds the third ring style around a swipe control. setupViews inflates the layout, picks a
 * background, positions the caller info and photo, and colours all text. It connects
 * Style3CallButton to the action listener and to a Style3SwipeListener, which shrinks and fades
 * the caller info during a swipe. setActionListener assumes setupViews has already run.
 */
package am.fake.caller.ui.call.ringscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.Style3CallButton;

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

public class Style3RingScreen extends BaseRingScreen {

    /**
     * The caller info view is set in setupViews and animated by Style3SwipeListener. It stays null
     * until setupViews runs.
     */
    View callerLayout;
    int backgroundColor;
    int backgroundResource;
    int withProfile;
    int profileDrawable;
    int textColor;
    int buttonIcon;
    int topMargin;
    int gradient;
    int gradientColor1;
    int gradientColor2;

    Style3CallButton acceptRejectLayout;

    @Override
    public final void setupViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ring_style_3_layout,this, true);

        context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.RING_SCREEN_ATTRS, 0, 0);

        ViewGroup root = view.findViewById(R.id.root_style_3);

        // A gradient wins over a colour, and a colour wins over a resource. The animated view goes
        // at child index 0, behind the content.
        if(gradient > 0){
            AnimatedBackgroundView backgroundView = new AnimatedBackgroundView(getContext(), 1);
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

        if(withProfile == 1) {
            ((ImageView) findViewById(R.id.caller_photo_image)).setImageResource(profileDrawable);
        } else {
            findViewById(R.id.caller_photo_card).setVisibility(View.GONE);
        }

        // This is stored for Style3SwipeListener, which must not receive progress before this
        // assignment.
        callerLayout = findViewById(R.id.caller_info_layout);

        acceptRejectLayout = root.findViewById(R.id.rect_accept_layout);
        acceptRejectLayout.setListener(listener);

        acceptRejectLayout.rightIcon.setImageResource(buttonIcon);
        setTextColorRecursive(root, textColor);

        // The swipe listener holds this screen so it can reach callerLayout on every progress
        // update.
        acceptRejectLayout.setSwipeListener(new Style3SwipeListener(this));

    }

    @Override
    public void setActionListener(CallActionListener actionListener) {
        this.listener = actionListener;

        // acceptRejectLayout is set only in setupViews, so this call needs setupViews to have run
        // first.
        acceptRejectLayout.setListener(actionListener);
    }

    public Style3RingScreen(Context context, HashMap data) {
        super(context, data);
    }
}
