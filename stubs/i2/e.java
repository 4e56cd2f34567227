/*
 * Stand-in for Play Billing's log-event builders: an event names the operation, the reason and the
 * result.
 */
package i2;

import billing.BillingStatus;

import billing.k_2;

public final class e {
    public final int reason;
    public final int operation;
    public final BillingStatus result;

    public e(int reason, int operation, BillingStatus result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    /** A successful operation. */
    public static e B(int operation) {
        return new e(0, operation, k_2.i);
    }

    /** A failed operation. */
    public static e x(int reason, int operation, BillingStatus result) {
        return new e(reason, operation, result);
    }

    @Override
    public String toString() {
        return "operation " + operation + ", reason " + reason + ", response code " + result.responseCode + " (" + result.debugMessage + ")";
    }
}
