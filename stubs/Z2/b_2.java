// Stand-in for the array-backed list type of Play Billing's shaded immutable list (also its empty instance).
package Z2;

import collect.ReadOnlyList;

public final class b_2 extends ReadOnlyList {
    public b_2(Object[] items, int size) {
        super(items, size);
    }
}
