// Stand-in for emoji2's default font-request lookup; no emoji font provider exists here.
package b3;

import J0.x;

public final class b_2 {

    public static x f(Object context) {
        return null;
    }
}
