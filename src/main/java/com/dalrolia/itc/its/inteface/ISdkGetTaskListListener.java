/*
 * Delivers either the fetched task list or the SdkException for a failed fetch.
 */
package com.dalrolia.itc.its.inteface;

import com.dalrolia.itc.its.model.objects.TaskDetail;
import com.dalrolia.itc.its.utils.SdkException;

import java.util.ArrayList;

public interface ISdkGetTaskListListener {
    void onSuccess(ArrayList<TaskDetail> tasks);

    void onError(SdkException e);
}
