/*
 * Stand-in for Google Play Billing's Purchase: one purchase, with its order id, token and state.
 */
package com.android.billingclient.api;

public class Purchase {

    public static class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public final String orderId;
    public final String purchaseToken;
    public final int purchaseState;

    /**
     * Play Billing's Purchase is built from purchase JSON and a signature instead.
     */
    public Purchase(String orderId, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
