/*
 * Stand-in for Google Play Billing's QueryPurchasesParams: the product type whose purchases are
 * asked for (the stand-in sells one type only and drops it).
 */
package com.android.billingclient.api;

public class QueryPurchasesParams {

    public static class Builder {

        public Builder setProductType(String productType) {
            return this;
        }

        /**
         * Builds without a product type here, while Play Billing's build throws.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
