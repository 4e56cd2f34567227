// Stand-in for Material's RestrictTo AnimationUtils interpolators (the linear default).
package motion;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final TimeInterpolator defaultInterpolator = new LinearInterpolator();
}
