/*
 * Stand-in for Play In-App Review's ReviewManager: every request gets a fresh ReviewInfo, and each
 * launched review flow is kept (the activity's class name) and completes at once.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviewManager {

    public static final List<String> launches = Collections.synchronizedList(new ArrayList<String>());

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches.add(activity.getClass().getName());
        return Tasks.forResult(null);
    }
}
