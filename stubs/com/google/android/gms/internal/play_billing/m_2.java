// Stand-in for Play Billing's internal immutable map (response code -> code name).
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class m_2 {
    private final HashMap<Object, Object> map = new HashMap<>();

    void put(Object key, Object value) {
        map.put(key, value);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
