/*
 * Immutable product id and product type, read once from a builder object; ProductListParams checks
 * lists of these by their type.
 */
package billing;

import com.google.android.gms.internal.ads.Z5;

public final class ProductItem {
        public final String productId;
        public final String productType;

    public ProductItem(Z5 builder) {
        productId = builder.r;
        productType = builder.s;
    }

        public final String getProductType() {
            return productType;
        }
}
