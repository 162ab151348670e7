/*
 * Validation outcome; ITSSdk forwards either side to its listener on the UI thread.
 */
package com.dalrolia.itc.its.inteface;

import com.dalrolia.itc.its.utils.SdkException;

public interface ISdkTaskManagerInitListener {
    void onSuccess();

    void onError(SdkException e);
}
