package profile;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import am.fake.caller.R;

/**
 * Caller photo of the style 1 screens: withProfile 1 shows it as a round picture on a gradient
 * from gradientStartColor (top) to gradientEndColor (bottom), any other value hides it. A
 * profileDrawable of 0 keeps the layout's own picture.
 */
public final class ProfileStyler {

    public static void apply(View root, int withProfile, int profileDrawable, int gradientStartColor, int gradientEndColor) {
        ImageView photo = root.findViewById(R.id.profile_photo);
        if (withProfile != 1) {
            photo.setVisibility(View.GONE);
            return;
        }
        photo.setVisibility(View.VISIBLE);
        if (profileDrawable != 0) {
            photo.setImageResource(profileDrawable);
        }
        // Colors run top to bottom. The oval fills the photo's bounds, so it is round only when
        // the view is square.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradientStartColor, gradientEndColor});
        gradient.setShape(GradientDrawable.OVAL);
        // Replaces any background the layout set.
        photo.setBackground(gradient);
    }
}
