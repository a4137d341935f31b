/*
 * Click listener that passes the held activity to FantasyStartActivity.openWebsite, so any screen
 * can reuse the home screen's website opener.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;

/**
 * A shimmer text: opens the website.
 */
public class ShimmerClickListener implements View.OnClickListener {
    public Activity activity;

    public ShimmerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FantasyStartActivity.openWebsite(activity);
    }
}
