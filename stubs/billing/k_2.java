/*
 * Stand-in for Play Billing's table of BillingResult constants (response code and debug message).
 */
package billing;

public final class k_2 {
    /** OK. */
    public static final BillingStatus i = new BillingStatus("", 0);
    /** Developer error: the client is already connecting. */
    public static final BillingStatus d = new BillingStatus("Client is already in the process of connecting to billing service.", 5);
    /** Service disconnected. */
    public static final BillingStatus j = new BillingStatus("Service not connected.", -1);
    /** Billing unavailable. */
    public static final BillingStatus c = new BillingStatus("Billing service unavailable on device.", 3);
    /** Developer error: invalid purchase token. */
    public static final BillingStatus g = new BillingStatus("Invalid purchase token.", 5);
    /** Feature not supported by the connected service. */
    public static final BillingStatus b = new BillingStatus("Client does not support this request.", -2);
    /** Internal error. */
    public static final BillingStatus errorResult = new BillingStatus("An internal error occurred.", 6);
    /** Service timeout. */
    public static final BillingStatus timeout = new BillingStatus("Timeout communicating with service.", -3);
    /** Item not owned. */
    public static final BillingStatus itemNotOwned = new BillingStatus("Item is not owned by the user.", 8);
}
