/** Stand-in for the Google Mobile Ads SDK's AppOpenAd (no ad server here). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd() { }

    /** Fill (MobileAds.setTestFill) is decided when the result is posted. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback cb) {
        // Context, ad unit, request and orientation are ignored; fill is the MobileAds test switch
        // at run time, not a Google Mobile Ads server response.
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (MobileAds.isTestFill()) cb.onAppOpenAdLoaded(new AppOpenAd());
                else cb.onAppOpenAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "local"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /** An ad shows once; a second show reports onAdFailedToShowFullScreenContent. */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        // The activity is ignored and nothing is drawn; showed and dismissed follow at once,
        // whereas the Google Mobile Ads SDK reports dismissed when the user closes the ad.
        MobileAds.post(new Runnable() {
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
