/*
 * Checks a list of ProductItem values and stores it in products: setProducts rejects null, empty
 * and mixed-type lists.
 */
package billing;

import java.util.HashSet;

import collect.ReadOnlyList;
import collect.ReadOnlyListIterator;

public final class ProductListParams {
        public com.google.android.gms.internal.play_billing.e products;

        /**
         * The new instance shares the same products reference as the source.
         */
        public ProductListParams(ProductListParams productListParams) {
            products = productListParams.products;
        }


    public void setProducts(ReadOnlyList product_list) {
            if (product_list == null || product_list.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet<String> productTypes = new HashSet<String>();
            ReadOnlyListIterator productIterator = product_list.listIterator(0);
            while (productIterator.hasNext()) {
                ProductItem product = (ProductItem) productIterator.next();
                // Play pass items are left out of the type check, so an item of any other type
                // together with play_pass_subs items passes.
                if ("play_pass_subs".equals(product.getProductType())) {

                    continue;
                }
                productTypes.add(product.getProductType());
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            this.products = com.google.android.gms.internal.play_billing.e.s(product_list);
        }

    /**
     * The first item may be a play_pass_subs item. products is null until setProducts succeeds, so
     * calling this earlier throws NullPointerException.
     */
    public String getProductType() {
        return ((ProductItem) products.get(0)).getProductType();
    }

    public ProductListParams() {}
}
