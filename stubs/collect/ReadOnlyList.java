// Stand-in for Play Billing's shaded immutable list (com.google.common.collect.ImmutableList copy).
package collect;

public class ReadOnlyList {
    public final Object[] items;
    public final int size;

    public ReadOnlyList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    /**
     * Unlike ImmutableList, a start index outside 0..size is not rejected here.
     */
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
