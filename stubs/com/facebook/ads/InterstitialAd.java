/** Stand-in for Facebook Audience Network's InterstitialAd (no ad server here). */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    @Override
    public String getPlacementId() { return placementId; }
    public boolean isAdLoaded() { return loaded; }
    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd() {
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                // Fill comes only from the AudienceNetworkAds test switch, read when this posted
                // result runs, whereas the Audience Network SDK asks its ad server.
                loaded = AudienceNetworkAds.isTestFill();
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(InterstitialAd.this);
                else listener.onError(InterstitialAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            Log.e(TAG, "show: ad " + placementId + " is not loaded");
            return false;
        }
        loaded = false;
        // Nothing is drawn here: displayed, impression and dismissed are posted back to back,
        // while the Audience Network SDK shows a full-screen ad and reports dismissed only when
        // the user closes it.
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onInterstitialDisplayed(InterstitialAd.this);
                if (!destroyed && listener != null) listener.onLoggingImpression(InterstitialAd.this);
                if (!destroyed && listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    /** A destroyed ad reports nothing further. */
    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** withAdListener attaches the listener to the ad at once. */
    public class InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder() { }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) {
            listener = l;
            return this;
        }
    }
}
