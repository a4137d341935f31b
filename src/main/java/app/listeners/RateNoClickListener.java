package app.listeners;

import android.app.Activity;
import android.view.View;

/**
 * No on the rating screen: leaves the app.
 */
public class RateNoClickListener implements View.OnClickListener {
    public Activity activity;

    public RateNoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
