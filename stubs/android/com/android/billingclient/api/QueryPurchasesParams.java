/*
 * Stand-in for Google Play Billing's QueryPurchasesParams: the product type whose purchases are
 * asked for.
 */
package com.android.billingclient.api;

public class QueryPurchasesParams {

    public static class Builder {

        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }

    public final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
