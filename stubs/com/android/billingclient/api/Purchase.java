/*
 * Stand-in for Play Billing's Purchase: a purchase token and the ids of the products bought.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Purchase {
    private final String purchaseToken;
    private final ArrayList<String> products;

    public Purchase(String purchaseToken, String... products) {
        this.purchaseToken = purchaseToken;
        this.products = new ArrayList<>(Arrays.asList(products));
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** The product ids (getProducts). */
    public List a() {
        return products;
    }
}
