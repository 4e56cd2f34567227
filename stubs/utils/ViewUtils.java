// Stand-in for AndroidX ViewBinding's ViewBindings.findChildViewById (viewbinding is not served here):
// looks an id up in each direct child's subtree of the root.
package utils;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static View findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
