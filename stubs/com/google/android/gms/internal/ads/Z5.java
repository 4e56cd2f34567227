// Stand-in for Play Billing's product builder (QueryProductDetailsParams.Product.Builder: id r, type s).
package com.google.android.gms.internal.ads;

import billing.ProductItem;

public final class Z5 {
    public String r;
    public String s;

    public ProductItem a() {
        return new ProductItem(this);
    }
}
