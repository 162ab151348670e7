/*
 * One method; iTSListener extends it so the same object also receives task counts.
 */
package com.dalrolia.itc.its.inteface;

/** Told the number of new (unseen) items when there is at least one. */
public interface ISdkTaskListener {
    void onNotifyNewTask(int count);
}
