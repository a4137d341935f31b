/** Stand-in for Facebook Audience Network's NativeAdBase (no ad server here). */
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) { this.placementId = placementId; }

    @Override
    public String getPlacementId() { return placementId; }
    public boolean isAdLoaded() { return loaded; }
    /**
     * A fixed headline built from the placement ID, where the Audience Network SDK returns the
     * headline of the ad its server sent.
     */
    public String getAdHeadline() { return "Test ad " + placementId; }
    public NativeAdLoadConfigBuilder buildLoadAdConfig() { return new NativeAdLoadConfigBuilder(); }

    public void loadAd(NativeLoadAdConfig config) {
        if (config != null) listener = config.listener;
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                // Fill is the test switch at run time; no server request is made.
                loaded = AudienceNetworkAds.isTestFill();
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(NativeAdBase.this);
                else listener.onError(NativeAdBase.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    /** A destroyed ad reports nothing further. */
    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        NativeAdLoadConfigBuilder() { }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener l) {
            listener = l;
            return this;
        }

        public NativeLoadAdConfig build() { return new NativeLoadAdConfig(listener); }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) { this.listener = listener; }
    }
}
