/*
 * Completion listener for a Play in-app review request. On success it passes the returned
 * ReviewInfo to the activity's reviewManager to launch the review flow. On failure it only logs
 * the task's exception, and the user sees nothing.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;

/**
 * Hears the home screen's review request: launches the review flow when it succeeded.
 */
public class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public static final String TAG = "ReviewCompleteListener";
    public FantasyStartActivity activity;

    public ReviewCompleteListener(FantasyStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.e(TAG, "onComplete: review request failed: " + task.getException());
        }
    }
}
