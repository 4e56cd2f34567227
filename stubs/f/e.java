/*
 * Stand-in for Play Billing's pending-purchases options object that a billing connection is built
 * with; the stand-in client takes no pending purchases, so it holds nothing.
 */
package f;

public final class e {
}
