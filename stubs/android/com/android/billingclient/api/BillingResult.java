/*
 * Stand-in for Google Play Billing's BillingResult: the response code of a billing call.
 */
package com.android.billingclient.api;

public class BillingResult {

    /**
     * Unlike Play Billing's Builder, this one sets no debug message.
     */
    public static class Builder {

        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }

    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }
}
