// Stand-in for DrawerLayout's private ViewDragCallback (the edge-peek state).
package drawer;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerDragCallback {
    public ViewDragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawer;
}
