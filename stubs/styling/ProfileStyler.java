// Stand-in for Play Billing's log-event builder (an event code, an operation and a result): the
// event i2.e.x builds.
package styling;

import billing.BillingStatus;

public final class ProfileStyler {

    public static i2.e build(int code, int operation, BillingStatus result) {
        return i2.e.x(code, operation, result);
    }
}
