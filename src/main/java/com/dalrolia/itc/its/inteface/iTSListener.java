/*
 * Adds the init outcome to the task count callback, so one object hears everything ITSSdk reports.
 */
package com.dalrolia.itc.its.inteface;

import com.dalrolia.itc.its.utils.SdkException;

/** Listener of ITSSdk; its calls arrive on the UI thread of the activity given to initSdk. */
public interface iTSListener extends ISdkTaskListener {
    void OnInitializeSuccess();

    void onInitializeError(SdkException e);
}
