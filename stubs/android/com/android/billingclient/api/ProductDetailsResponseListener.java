/*
 * Stand-in for Google Play Billing's ProductDetailsResponseListener (8.0 signature): told the
 * details of the products asked about.
 */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
