/*
 * Click listener for the start card. It builds an intent for FantasyPageViewActivity with the home
 * page address and title from string resources as the url and title extras. It hands that intent
 * to InterstitialLauncher.launchIntentWithAd with a callback that ignores all six events. Unlike
 * the exit and splash paths, it leaves the current activity open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.InterstitialLauncher;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyPageViewActivity;
import prediction.fantasy.my11circle.R;

/**
 * The start card: opens the blog's home page in the page reader, with an interstitial.
 */
public class StartClickListener implements View.OnClickListener {
    public Activity activity;

    public StartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FantasyPageViewActivity.class);
        intent.putExtra("url", activity.getString(R.string.home_page_url));
        intent.putExtra("title", activity.getString(R.string.home_page_title));
        InterstitialLauncher launcher = new InterstitialLauncher();
        // launchIntentWithAd takes a ready-made intent rather than a class, which is what lets the
        // url and title extras travel to the page reader.
        launcher.launchIntentWithAd(activity, intent, new InterstitialLauncher.AdCallback() {
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdError(int errorCode) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onNoAdAvailable() {
            }

            @Override
            public void onAdsLoaded() {
            }
        });
    }
}
