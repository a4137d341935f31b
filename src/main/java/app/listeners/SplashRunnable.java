/*
 * Runs at the end of the splash delay. It asks a new InterstitialAdManager to open
 * FantasyStartActivity with a listener that ignores every event, then finishes the splash at once.
 */
package app.listeners;

import android.app.Activity;

import app.ads.InterstitialAdManager;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;

/**
 * Runs when the splash delay ends: opens the home screen through the interstitial path and
 * finishes the splash.
 */
public class SplashRunnable implements Runnable {
    public Activity activity;

    public SplashRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InterstitialAdManager adManager = new InterstitialAdManager();
        adManager.showInterstitial(activity, FantasyStartActivity.class, new InterstitialAdManager.AdEventListener() {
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
        // The splash finishes right after the request rather than after the ad closes, so pressing
        // back on the home screen cannot return to the splash.
        activity.finish();
    }
}
