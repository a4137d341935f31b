/*
 * Facebook InterstitialAdListener that logs each of its six callbacks at error level under TAG and
 * acts on none of them. Loading and showing therefore go on unaffected by what it hears.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Hears the splash's first Facebook interstitial load and logs each event.
 */
public class SplashFacebookAdListener implements InterstitialAdListener {
    public static final String TAG = "SplashFacebookAdListener";
    public Activity activity;

    public SplashFacebookAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(TAG, "onInterstitialDisplayed: " + ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(TAG, "onInterstitialDismissed: " + ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors log the numeric code and the message, while the other events log the Ad object's
        // string form.
        Log.e(TAG, "onError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(TAG, "onAdLoaded: " + ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e(TAG, "onAdClicked: " + ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(TAG, "onLoggingImpression: " + ad);
    }
}
