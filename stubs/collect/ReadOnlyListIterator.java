// Stand-in for the iterator of Play Billing's shaded immutable list.
package collect;

import java.util.NoSuchElementException;

/**
 * Moves forward only, with no previous() or hasPrevious(), unlike a ListIterator.
 */
public final class ReadOnlyListIterator {
    public final ReadOnlyList list;
    public int position;

    public ReadOnlyListIterator(ReadOnlyList list, int position) {
        this.list = list;
        this.position = position;
    }

    public boolean hasNext() {
        return position < list.size;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }
}
