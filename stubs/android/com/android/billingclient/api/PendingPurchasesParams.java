/*
 * Stand-in for Google Play Billing's PendingPurchasesParams: whether pending one-time purchases are
 * accepted.
 */
package com.android.billingclient.api;

public class PendingPurchasesParams {

    public static class Builder {

        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            this.oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }

    public final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
