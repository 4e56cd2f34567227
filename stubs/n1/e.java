/*
 * Stand-in for Play Billing's ProductDetails with its one-time purchase offer.
 */
package n1;

public final class e {
    public final String productId;
    private final Offer offer;

    public e(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new Offer(formattedPrice);
    }

    /** getOneTimePurchaseOfferDetails. */
    public final Offer a() {
        // Never null here; Play Billing gives null for subscriptions.
        return offer;
    }

    /** Stand-in for OneTimePurchaseOfferDetails. */
    public static final class Offer {
        /** Formatted price. */
        public final String a;

        public Offer(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
