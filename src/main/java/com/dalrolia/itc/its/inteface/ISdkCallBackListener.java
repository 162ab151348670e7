/*
 * A single callback reporting that an action completed successfully.
 */
package com.dalrolia.itc.its.inteface;

public interface ISdkCallBackListener {
    void onCallbackSuccessful();
}
