/*
 * Stand-in for Play Billing's request params: kind 12 AcknowledgePurchaseParams, kind 13
 * ConsumeParams; s is the purchase token.
 */
package C4;

public final class w_2 {
    public String s;

    public w_2(int kind) {
    }
}
