/*
 * Holds one TaskDetail and moves it through status strings, firing a TaskCallbackListener method
 * after each change. processingTask and completeTask set the local status first. They then send
 * the same status to ApiManager on a new thread with the shared updateListener, and notify the
 * listener without waiting for a reply. If that update fails, updateListener shows the view's
 * error and calls restoreTask, which puts the task back to "processing". Every status method
 * except claimTask skips survey tasks.
 */
package com.dalrolia.itc.its.viewmodel;

import androidx.databinding.BaseObservable;

import com.dalrolia.itc.its.inteface.ISdkTaskUpdateListener;
import com.dalrolia.itc.its.model.enums.ShowTaskResultStatus;
import com.dalrolia.itc.its.model.enums.TaskType;
import com.dalrolia.itc.its.model.objects.BannerTaskContent;
import com.dalrolia.itc.its.model.objects.CompletedTaskInfoModel;
import com.dalrolia.itc.its.model.objects.TaskDetail;
import com.dalrolia.itc.its.model.objects.VideoTaskContent;
import com.dalrolia.itc.its.networks.ApiManager;
import com.dalrolia.itc.its.utils.SdkException;
import com.dalrolia.itc.its.view.task.component.taskdetail.TaskDetailViewInterface;

public class TaskViewModel extends BaseObservable {

    private TaskDetail mDetail;
    private TaskDetailViewInterface view;
    private TaskCallbackListener mListener;

    /**
     * Shared by both status updates. Example: a failed "completed" update restores the status to
     * "processing" and fires onRestoreWhenError, while a failed "processing" update changes
     * nothing, because restoreTask skips tasks already in "processing".
     */
    private final ISdkTaskUpdateListener updateListener =
            new ISdkTaskUpdateListener() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(SdkException exObj) {

                    if (view != null) view.showErr();

                    restoreTask();
                }
            };

    public TaskViewModel(TaskDetail mDetail) {
        this.mDetail = mDetail;
    }

    /**
     * Calls taskClaimReward directly on the calling thread rather than a new one, with a null
     * callback and no survey check.
     */
    public void claimTask(String extra) {
        mDetail.setTaskStatus("rewarded");

        ApiManager.getInstance().taskClaimReward(mDetail.getTaskId(), null);

        if (mListener != null) {
            mListener.onClaim(this.mDetail, extra);
        }
    }

    public void completeTask(String extra) {
        // getTaskType must not return null here or in the other status methods.
        if (!mDetail.getTaskType().equals(TaskType.SURVEY)) {
            mDetail.setTaskStatus("completed");
            mDetail.setReadState("read");
            new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CompletedTaskInfoModel taskInfoModel =
                                            new CompletedTaskInfoModel();

                                    taskInfoModel.setStatus("completed");

                                    // The content must be a BannerTaskContent for BANNER and a
                                    // VideoTaskContent for VIDEO, or the cast throws on the worker
                                    // thread. Both types report getTimeViews.
                                    if (mDetail.getTaskType() == TaskType.BANNER) {
                                        taskInfoModel.setBannerTimeViewed(
                                                ((BannerTaskContent) mDetail.getTaskContent())
                                                        .getTimeViews());
                                    }
                                    if (mDetail.getTaskType() == TaskType.VIDEO) {
                                        taskInfoModel.setVideoPlayedLength(
                                                ((VideoTaskContent) mDetail.getTaskContent())
                                                        .getTimeViews());
                                    }

                                    ApiManager.getInstance()
                                            .taskStatusUpdate(
                                                    mDetail.getTaskId(),
                                                    taskInfoModel,
                                                    updateListener);
                                }
                            })
                    .start();

            // Fired right after the thread starts, without waiting for the server to answer.
            if (mListener != null) mListener.onComplete(this.mDetail, extra);
        }
    }

    /**
     * Changes only local fields and makes no server call; the listener gets onDone after the
     * show-result flags are set.
     */
    public void doneTask(String extra) {
        if (!mDetail.getTaskType().equals(TaskType.SURVEY)) {
            mDetail.setShowResultStatus(ShowTaskResultStatus.DONE);

            mDetail.setShowResult(true);
            mDetail.setReadState("read");

            if (mListener != null) mListener.onDone(this.mDetail, extra);
        }
    }

    /**
     * Only notifies; the detail is not changed.
     */
    public void finalTask(String extra) {
        if (!mDetail.getTaskType().equals(TaskType.SURVEY)) {
            if (mListener != null) {mListener.onFinal(this.mDetail, extra);}
        }
    }

    public TaskDetail getTaskDetail() {
        return mDetail;
    }

    public void processingTask() {
        // A task already in "processing" or a survey task is left as it is, so repeat calls send
        // one update.
        if (!this.mDetail.getTaskStatus().equals("processing")
                && !mDetail.getTaskType().equals(TaskType.SURVEY)) {
            mDetail.setTaskStatus("processing");
            // restoreTask makes the same three assignments but sends nothing.
            mDetail.setNew(false);
            mDetail.setReadState("read");

            new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CompletedTaskInfoModel taskInfoModel =
                                            new CompletedTaskInfoModel();

                                    taskInfoModel.setStatus("processing");

                                    ApiManager.getInstance()
                                            .taskStatusUpdate(
                                                    mDetail.getTaskId(),
                                                    taskInfoModel,
                                                    updateListener);
                                }
                            })
                    .start();

            if (mListener != null) mListener.onProcessing(this.mDetail);
        }
    }

    /**
     * This is the only way to clear the listener, since setCallbackListener ignores null.
     */
    public void removeCallbackListener() {
        this.mListener = null;
    }

    public void restoreTask() {
        if (!this.mDetail.getTaskStatus().equals("processing")
                && !mDetail.getTaskType().equals(TaskType.SURVEY)) {
            mDetail.setTaskStatus("processing");
            mDetail.setNew(false);
            mDetail.setReadState("read");

            if (mListener != null) mListener.onRestoreWhenError(this.mDetail);
        }
    }

    public void setCallbackListener(TaskCallbackListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    /**
     * Threads already started read the mDetail field when they run, so after a swap they may use
     * the new detail.
     */
    public void setTaskDetail(TaskDetail detail) {
        mDetail = detail;
    }

    /**
     * Unlike setCallbackListener, this accepts null; the error path checks for it.
     */
    public void setView(TaskDetailViewInterface view) {
        this.view = view;
    }

    public interface TaskCallbackListener {
        /** When task's status is completed */
        void onComplete(TaskDetail detail, String extra);

        /** When task's status is processing */
        void onProcessing(TaskDetail detail);

        /** When task's status is done */
        void onDone(TaskDetail detail, String extra);

        /** When a task is finalized */
        void onFinal(TaskDetail detail, String extra);

        /** When claiming reward for a completed task */
        void onClaim(TaskDetail detail, String extra);

        /** When a status update fails and the task status is restored */
        void onRestoreWhenError(TaskDetail detail);
    }
}
