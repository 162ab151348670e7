/*
 * Defines only a value holder: Reward's four package-private final fields are set once by its
 * constructor and can be read by code in this package. Nothing else in the adapter is defined
 * here.
 */
package com.dalrolia.itc.its.view.task.component;

/** Task list adapter; only the reward row model is part of this library. */
public class TaskListItemAdapter {

    /** What the reward row shows: the reward's title, a heading, the content (HTML) and an icon URL. */
    public static class Reward {
        final String rewardTitle;
        final String heading;
        final String content;
        final String iconUrl;

        public Reward(String rewardTitle, String heading, String content, String iconUrl) {
            this.rewardTitle = rewardTitle;
            this.heading = heading;
            this.content = content;
            this.iconUrl = iconUrl;
        }
    }
}
