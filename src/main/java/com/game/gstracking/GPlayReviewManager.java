/*
 * Shows the Google Play in-app review flow through a lazily created shared instance. launch
 * creates a ReviewManager and requests review info asynchronously; if that succeeds, it starts the
 * review flow on the given activity. clear drops the held objects and the shared instance, so the
 * next getInstance builds a new one.
 */
package com.game.gstracking;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class GPlayReviewManager {

    private static volatile GPlayReviewManager instance = null;

    public static GPlayReviewManager getInstance() {
        if (instance == null) {
            synchronized (GPlayReviewManager.class) {
                if (instance == null) {
                    instance = new GPlayReviewManager();
                }
            }
        }

        return instance;
    }

    Activity mActivity;
    private ReviewManager reviewManager;
    ReviewInfo reviewInfo;

    public void launch(Activity _activity) {

        try {
            // The listener keeps its own reference, as clear() may drop the field before it runs.
            ReviewManager manager = reviewManager = ReviewManagerFactory.create(_activity);
            // The request is asynchronous: launch returns before the flow is shown, and the
            // outcome is not reported to the caller.
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo info = reviewInfo = task.getResult();

                    manager.launchReviewFlow(_activity, info).addOnCompleteListener(reviewFlowTask ->
                            {
                                // the review flow result is not handled
                                reviewFlowTask.isSuccessful();
                                reviewFlowTask.isCanceled();
                                reviewFlowTask.isComplete();
                            }
                    );

                } else {
                    // There was some problem, log or handle the error code.
                    ((ReviewException) task.getException()).getErrorCode();
                }
            });
        } catch (Exception ex) {
            // Only failures thrown while starting the request reach this catch; errors inside the
            // listeners happen later and are not caught here.
            GTrackingManger.crashlytics().crashLog(ex);
        }
    }

    public void clear() {
        try {

            if (reviewInfo != null) {
                reviewInfo = null;
            }

            if (reviewManager != null) {
                reviewManager = null;
            }

            // After this reset, a manager obtained earlier keeps working but is no longer the one
            // getInstance returns.
            instance = null;
        } catch (Exception ignored) {

        }
    }
}
