/*
 * Positive button of the exit dialog. It dismisses the dialog, asks a new InterstitialAdManager to
 * open FantacyThanksForVisit with a listener that ignores every event, and then finishes the
 * current activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.ads.InterstitialAdManager;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantacyThanksForVisit;

/**
 * Yes in the exit dialog: closes it, opens the thanks screen and finishes the home screen.
 */
public class ExitYesClickListener implements View.OnClickListener {
    public Activity activity;
    public AlertDialog dialog;

    public ExitYesClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so it is not left showing on an activity that is about to
        // finish.
        dialog.dismiss();
        InterstitialAdManager adManager = new InterstitialAdManager();
        adManager.showInterstitial(activity, FantacyThanksForVisit.class, new InterstitialAdManager.AdEventListener() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onImpression() {
            }
        });
        // finish runs right after the request, not after any ad closes, so the calling screen
        // leaves the back stack whatever the ad does.
        activity.finish();
    }
}
