// Stand-in for Play Billing's shaded element check (no null elements in a new immutable list).
package j1;

public final class e {
    public static void j(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
