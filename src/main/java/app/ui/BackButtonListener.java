package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * A back control: runs the activity's own onBackPressed.
 */
public class BackButtonListener implements View.OnClickListener {
    public Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
