/*
 * Translates Priority values to integer codes and back through two tables filled once in the
 * static initializer. toInt reads the HashMap, and valueOf reads the SparseArray built from that
 * HashMap.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import text.TextUtil;
import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, Integer.valueOf(0));
        hashMap.put(Priority.VERY_LOW, Integer.valueOf(1));
        hashMap.put(Priority.HIGHEST, Integer.valueOf(2));
        // The reverse table is filled from the forward map, so both hold the same three pairs.
        // SparseArray.append still keeps codes sorted when HashMap iteration hands them over out
        // of order.
        for (Priority priority : (Set<Priority>) hashMap.keySet()) {
            sparseArray.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    public static int toInt(Priority priority) {
        Integer i = (Integer) valueByPriority.get(priority);
        if (i != null) {
            return i.intValue();
        }
        // Any Priority without an entry, null included, throws here instead of getting a default
        // code.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority valueOf(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // Codes other than 0, 1 and 2, such as 3 or -1, find no entry and throw.
        throw new IllegalArgumentException(TextUtil.join("Unknown Priority for value ", i));
    }
}
