// Stand-in for Play Billing's internal immutable product list (copyOf of a shaded immutable list).
package com.google.android.gms.internal.play_billing;

import collect.ReadOnlyList;

public final class e extends ReadOnlyList {
    public e(Object[] items, int size) {
        super(items, size);
    }

    public static e s(ReadOnlyList list) {
        if (list instanceof e) {
            return (e) list;
        }
        return new e(list.items, list.size);
    }
}
