/*
 * Stand-in for Google Play Billing's BillingClient (8.x shape). It connects at once and knows every
 * product it is asked about. A launched purchase answers unpaid: the PurchasesUpdatedListener gets
 * BILLING_UNAVAILABLE and no purchase. Only a test's own call to payNextPurchase() makes the next
 * launched purchase succeed, once, with a fresh order id and token. Purchases and consumed tokens
 * are kept for the whole process, like one Play account; listeners are called synchronously.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static class ProductType {
        public static final String INAPP = "inapp";
    }

    public static class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** The context and the pending-purchase settings change nothing here. */
    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * There are no checks here: a builder without a listener, or without
         * enablePendingPurchases, still builds, while Play Billing's build throws
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // Both are guarded by BillingClient.class.
    public static final List<Purchase> purchases = new ArrayList<Purchase>();
    public static final List<String> consumedTokens = new ArrayList<String>();
    private static boolean payNext;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Makes the next launched purchase succeed, once. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<Purchase>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (!consumedTokens.contains(purchase.purchaseToken)) {
                    owned.add(purchase);
                }
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<ProductDetails>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (payNext) {
                payNext = false;
                purchase = new Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
                purchases.add(purchase);
            }
        }
        // The returned result is the same as the listener's, so an unpaid launch returns
        // BILLING_UNAVAILABLE. Play Billing returns the outcome of opening the purchase screen and
        // reports payment to the listener alone.
        BillingResult result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        listener.onPurchasesUpdated(result, purchase != null ? Collections.singletonList(purchase) : null);
        return result;
    }

    /** Only a token of a purchase not yet consumed is consumed; any other answers ITEM_NOT_OWNED. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.purchaseToken.equals(params.purchaseToken) && !consumedTokens.contains(params.purchaseToken)) {
                    consumedTokens.add(params.purchaseToken);
                    responseCode = BillingResponseCode.OK;
                }
            }
        }
        responseListener.onConsumeResponse(result(responseCode), params.purchaseToken);
    }
}
