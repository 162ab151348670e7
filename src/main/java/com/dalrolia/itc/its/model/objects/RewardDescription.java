/*
 * Reads three text keys from the reward JSON into fields that never hold null. The no-argument
 * constructor gives a description whose fields are all empty.
 */
package com.dalrolia.itc.its.model.objects;

import org.json.JSONObject;

/** A task's "reward_description"; missing keys read as "". */
public class RewardDescription {
    private String iconUrl = "";
    private String title = "";
    private String contentMesage = "";

    public RewardDescription() {
    }

    public RewardDescription(JSONObject data) {
        // optString returns a number or boolean value as its text.
        iconUrl = data.optString("icon_url", "");
        title = data.optString("title", "");
        contentMesage = data.optString("content_message", "");
    }

    public String getContentMesage() {
        return contentMesage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
