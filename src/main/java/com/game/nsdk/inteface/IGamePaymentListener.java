/*
 * Payment outcome; each side carries a message text for the caller.
 */
package com.game.nsdk.inteface;

public interface IGamePaymentListener {
    void onPaymentSuccess(String message);

    void onPaymentError(String message);
}
