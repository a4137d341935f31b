/** Stand-in for the Google Mobile Ads SDK's AdLoader (no ad server here). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder b;

    AdLoader(Builder b) { this.b = b; }

    /** Fill (MobileAds.setTestFill) is decided when the result is posted. */
    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                // No request leaves the device: the request argument is ignored, fill is the
                // MobileAds test switch at run time, and a filled ad carries only a made-up
                // headline, unlike the Google Mobile Ads SDK's server-sent ad.
                if (!MobileAds.isTestFill()) {
                    if (b.adListener != null) b.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else if (b.nativeListener != null) {
                    b.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
                        @Override
                        public String getHeadline() { return "Test ad " + b.adUnitId; }
                    });
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            nativeListener = l;
            return this;
        }

        public Builder withAdListener(AdListener l) {
            adListener = l;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
