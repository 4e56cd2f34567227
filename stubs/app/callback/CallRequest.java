// Stand-in for Play services' GoogleApiManager client connection (zabq): its pending listener registrations.
package app.callback;

import java.util.HashMap;
import java.util.Map;

public class CallRequest {
    public final Map pendingMap = new HashMap();
}
