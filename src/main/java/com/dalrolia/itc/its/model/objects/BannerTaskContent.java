/*
 * Reads one number from the task content JSON; a missing or non-numeric "time_views" becomes 0.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.ITaskContent;

import org.json.JSONObject;

/** Content of a banner (image) task: "time_views" is how many seconds it must be shown to complete. */
public class BannerTaskContent implements ITaskContent {
    private int timeViews;

    public BannerTaskContent(JSONObject data) {
        timeViews = data.optInt("time_views", 0);
    }

    public int getTimeViews() {
        return timeViews;
    }
}
