// Stand-in for fragment's DefaultSpecialEffectsController (its container in a).
package w0;

import android.view.ViewGroup;

public class i_2 {
    public ViewGroup a;
}
