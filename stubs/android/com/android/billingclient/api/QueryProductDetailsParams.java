/*
 * Stand-in for Google Play Billing's QueryProductDetailsParams: the products to look up.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {

    public static class Product {

        public static class Builder {

            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            /** The stand-in sells one product type only: the type is dropped. */
            public Builder setProductType(String productType) {
                return this;
            }

            /**
             * A missing id or type still builds here, while Play Billing's build throws.
             */
            public Product build() {
                return new Product(productId);
            }
        }

        public final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static class Builder {

        private List<Product> productList = new ArrayList<Product>();

        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<Product>(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
