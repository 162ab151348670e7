/*
 * Stand-in for Google Play Billing's PendingPurchasesParams: whether pending one-time purchases are
 * accepted (nothing here reads it).
 */
package com.android.billingclient.api;

public class PendingPurchasesParams {

    public static class Builder {

        public Builder enableOneTimeProducts() {
            return this;
        }

        /**
         * Builds without enableOneTimeProducts here, while Play Billing's build throws.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }

    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
