/*
 * Wraps one NotificationDetail for data binding and passes user actions to an optional
 * NotificationCallbackListener and an optional NotificationViewInterface. readNotification is the
 * only method that changes state or contacts the server. It marks the detail read locally, posts
 * the mark-read request on a new thread, and tells the listener at once without waiting for a
 * reply.
 */
package com.dalrolia.itc.its.viewmodel;

import android.app.Activity;

import androidx.databinding.BaseObservable;

import com.dalrolia.itc.its.model.objects.NotificationDetail;
import com.dalrolia.itc.its.networks.ApiManager;
import com.dalrolia.itc.its.view.task.component.taskdetail.NotificationViewInterface;

public class NotificationViewModel extends BaseObservable {

    private NotificationViewInterface mView;
    private NotificationDetail mDetail;
    private NotificationCallbackListener mListener;

    public NotificationViewModel(NotificationDetail item) {
        mDetail = item;
    }

    public NotificationDetail getDetail() {
        return mDetail;
    }

    public void onViewShown() {
        if (mListener != null) {
            mListener.OnViewShown();
        }
    }

    /**
     * Acts only while the read state is not "read", so repeat calls send one request; getReadState
     * must not return null. Setting the state before the thread starts is what turns a second call
     * into a no-op.
     */
    public void readNotification() {
        if (!mDetail.getReadState().equals("read")) {
            mDetail.setReadState("read");
            new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    ApiManager.getInstance()
                                            .notificationMarkRead(
                                                    mDetail.getNotificationId(), null);
                                }
                            })
                    .start();

            if (mListener != null) {
                mListener.OnRead(mDetail);
            }
        }
    }

    /**
     * Reports through OnRead and leaves the read state and the server untouched.
     */
    public void seenNotification() {
        if (mListener != null) {
            mListener.OnRead(mDetail);
        }
    }

    /**
     * A null listener is ignored, so a listener once set cannot be cleared through this method.
     */
    public void setCallbackListener(NotificationCallbackListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    public void setDetail(NotificationDetail detail) {
        mDetail = detail;
    }

    public void setNotificationView(NotificationViewInterface view) {
        if (view != null) {
            mView = view;
        }
    }

    /**
     * Does nothing until setNotificationView has been given a non-null view.
     */
    public void showDialog(Activity activity) {
        if (mView != null) {
            mView.showDialog(activity, this);
        }
    }

    public interface NotificationCallbackListener {
        /** Every time the item view appears */
        public void OnViewShown();

        /** When a notification is read */
        public void OnRead(NotificationDetail detail);

        /** When view has shown */
        public void OnSeen(NotificationDetail notificationDetail);
    }
}
