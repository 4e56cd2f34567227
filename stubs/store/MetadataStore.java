// Stand-in for Crashlytics' metadata file store; keeps the last keys written per session.
package store;

import java.util.HashMap;
import java.util.Map;

public class MetadataStore {
    public final Map<String, Map> written = new HashMap<>();

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        written.put(sessionId + (internal ? "/internal" : ""), keys);
    }
}
