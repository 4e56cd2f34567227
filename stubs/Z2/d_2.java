// Stand-in for Play Billing's shaded ImmutableList factory (empty list and list from an array).
package Z2;

import collect.ReadOnlyList;

public final class d_2 {
    public static final b_2 s = new b_2(new Object[0], 0);

    public static ReadOnlyList k(int count, Object[] items) {
        if (count == 0) {
            return s;
        }
        return new b_2(items, count);
    }
}
