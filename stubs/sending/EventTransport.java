// Stand-in for transport-runtime's package-private TransportImpl: the destination of its events.
package sending;

import com.google.android.datatransport.runtime.TransportContext;

public class EventTransport {
    public TransportContext destination;
}
