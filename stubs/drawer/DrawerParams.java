// Stand-in for DrawerLayout.LayoutParams' package-private peeking flag.
package drawer;

import android.view.ViewGroup;

public class DrawerParams extends ViewGroup.LayoutParams {
    public boolean peeking;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
