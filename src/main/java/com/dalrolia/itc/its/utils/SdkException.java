/*
 * A checked exception for SDK failures, built from a message or a cause.
 */
package com.dalrolia.itc.its.utils;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(Exception cause) {
        super(cause);
    }
}
