/*
 * Delivers a fetched notification list on success, or the SdkException describing the failure.
 */
package com.dalrolia.itc.its.inteface;

import com.dalrolia.itc.its.model.objects.NotificationDetail;
import com.dalrolia.itc.its.utils.SdkException;

import java.util.ArrayList;

public interface ISdkGetNotificationListListener {
    void onSuccess(ArrayList<NotificationDetail> notifications);

    void onError(SdkException e);
}
