/*
 * Reports whether a task status update succeeded or why it failed.
 */
package com.dalrolia.itc.its.inteface;

import com.dalrolia.itc.its.utils.SdkException;

public interface ISdkTaskUpdateListener {
    void onSuccess();

    void onError(SdkException e);
}
