// Stand-in for transport-runtime's ForcedSender: sends a transport's events at once.
package transport;

import sending.EventTransport;

public class UrgentSender {
    public EventTransport transport;
}
