/*
 * Carries a numeric return code beside the message; sdkInitialize wraps init refusals in it for
 * IGameInitListener.onError.
 */
package com.game.nsdk.utils;

/**
 * An SDK failure with the gateway's return code and its message.
 */
public class GameException extends Exception {
    private final int code;

    public GameException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
