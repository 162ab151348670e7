/*
 * One method the caller implements to show an error state.
 */
package com.dalrolia.itc.its.view.task.component.taskdetail;

/** The caller's task detail view. */
public interface TaskDetailViewInterface {
    void showErr();
}
