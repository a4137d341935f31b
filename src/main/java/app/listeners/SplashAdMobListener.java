/*
 * AdMob AdListener that only logs at error level under TAG. onAdLoaded logs the activity it was
 * built with and onAdFailedToLoad logs the error code. It starts nothing and changes no state,
 * whether it is attached by the splash or by FantasyHelper.loadAdMobInterstitial.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Hears the splash's first AdMob interstitial load and logs its outcome.
 */
public class SplashAdMobListener extends AdListener {
    public static final String TAG = "SplashAdMobListener";
    public Activity activity;

    public SplashAdMobListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "onAdLoaded: " + activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(TAG, "onAdFailedToLoad: " + errorCode);
    }
}
