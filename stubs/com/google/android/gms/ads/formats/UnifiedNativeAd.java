/** Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (no ad server here). */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    protected UnifiedNativeAd() { }

    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
