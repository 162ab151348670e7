/*
 * Implemented by the caller; showDialog gets the activity to attach to and the model to show.
 */
package com.dalrolia.itc.its.view.task.component.taskdetail;

import android.app.Activity;

import com.dalrolia.itc.its.viewmodel.NotificationViewModel;

/** The caller's notification view. */
public interface NotificationViewInterface {
    void showDialog(Activity activity, NotificationViewModel viewModel);
}
