/*
 * Reads one number from the video task JSON; a missing or unreadable "time_views" becomes 0
 * seconds.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.ITaskContent;

import org.json.JSONObject;

/** Content of a video task: "time_views" is how many seconds it must be played to complete. */
public class VideoTaskContent implements ITaskContent {
    private int timeViews;

    public VideoTaskContent(JSONObject data) {
        timeViews = data.optInt("time_views", 0);
    }

    public int getTimeViews() {
        return timeViews;
    }
}
