// Stand-in for Play Billing's service connection that times out: its client and result delivery.
package billing;

public class BillingConnection {

    public static class Logger {
        public Object last;

        public void u(Object event) {
            last = event;
        }
    }

    public static class Client {
        public int connectionState;
        public Object service;
        public final Logger logger = new Logger();
    }

    public final Client client = new Client();
    public Object delivered;

    public void deliver(Object result) {
        delivered = result;
    }
}
