// Stand-in for Crashlytics' metadata file store; no files are written here.
package store;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map keys, boolean internal) {
    }
}
