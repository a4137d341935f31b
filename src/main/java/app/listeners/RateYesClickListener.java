/*
 * Opens this app's store listing through an ACTION_VIEW intent whose market-scheme URI is built
 * from the package name. Any exception from startActivity, such as no app handling that scheme, is
 * printed and swallowed.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Yes on the rating screen: opens this app's store page.
 */
public class RateYesClickListener implements View.OnClickListener {
    public Activity activity;

    public RateYesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
