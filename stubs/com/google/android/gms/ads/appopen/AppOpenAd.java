/** Stand-in for the Google Mobile Ads SDK's AppOpenAd (no ad server here). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AppOpenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd() { }

    /** Rides on AdLoader, which decides fill (MobileAds.setTestFill) and posts the result. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback cb) {
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        if (cb != null) cb.onAppOpenAdLoaded(new AppOpenAd());
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int code) {
                        if (cb != null) cb.onAppOpenAdFailedToLoad(new LoadAdError(code, "No fill", "local"));
                    }
                })
                .build().loadAd(request);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /** An ad shows once; a second show reports onAdFailedToShowFullScreenContent. */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (again) {
                    if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad already shown", "local"));
                    return;
                }
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) { }
        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) { }
    }
}
