// Stand-in for Crashlytics' user-metadata key set waiting to be written.
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class PendingKeys {
    public Object queuedTask = new AtomicReference<Object>();
    public Object keysRef = new AtomicMarkableReference<Object>(null, false);
    public Object writer;
    public boolean internal;
}
