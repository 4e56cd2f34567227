// Stand-in for Crashlytics' keys-and-values map.
package store;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    public final Map<String, String> values = new HashMap<>();
}
