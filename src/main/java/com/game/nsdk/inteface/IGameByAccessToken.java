/*
 * Token login outcome: two tokens on success, an int code on failure.
 */
package com.game.nsdk.inteface;

public interface IGameByAccessToken {
    void onLoginSuccessful(String refreshToken, String scope);

    void onLoginFailed(int code);
}
