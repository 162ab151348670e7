/*
 * Stand-in for the Facebook SDK's FacebookCallback: told a login's result, its cancellation or its
 * failure.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
