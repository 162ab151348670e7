/*
 * Takes the notification content JSON and keeps none of it, so the constructor cannot fail on
 * whatever keys are present.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.INotificationContent;

import org.json.JSONObject;

/** Content of a promotion notification; the caller's view shows it, nothing in the library reads its fields. */
public class PromotionNotificationContent implements INotificationContent {
    public PromotionNotificationContent(JSONObject data) {
    }
}
