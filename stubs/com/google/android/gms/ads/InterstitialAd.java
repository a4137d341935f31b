/** Stand-in for the Google Mobile Ads SDK's InterstitialAd (no ad server here). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = MobileAds.isTestFill();
                if (listener == null) return;
                if (loaded) listener.onAdLoaded();
                else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
        if (!loaded) {
            Log.e(TAG, "show: ad " + adUnitId + " is not loaded");
            return;
        }
        loaded = false;
        // Nothing is shown: opened, impression and closed are posted back to back, whereas the
        // Google Mobile Ads SDK fires closed only once the user dismisses the ad.
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdOpened();
                if (listener != null) listener.onAdImpression();
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
