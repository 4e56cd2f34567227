// Stand-in for Play Billing's service connection that times out: its client (state, service, event
// log) and the delivery of its result, which no listener waits for here.
package billing;

public class BillingConnection {

    public static class Client {
        public int connectionState;
        public Object service;
        public final n1.a_2.EventLog logger = new n1.a_2.EventLog();
    }

    public final Client client = new Client();

    public void deliver(Object result) {
    }
}
