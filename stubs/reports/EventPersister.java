// Stand-in for Crashlytics' session event writer (persists non-fatal events); here it only logs them.
package reports;

import android.util.Log;

public class EventPersister {

    public void persist(Throwable throwable, Thread thread, String sessionId, String type, long seconds, boolean fatal) {
        Log.w("EventPersister", type + " in session " + sessionId + " at " + seconds, throwable);
    }
}
