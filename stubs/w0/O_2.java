// Stand-in for fragment's SpecialEffectsController operation (final state a, fragment c with view V).
package w0;

import android.view.View;

public class O_2 {

    public static class Owner {
        public View V;
    }

    public int a;
    public Owner c = new Owner();
}
