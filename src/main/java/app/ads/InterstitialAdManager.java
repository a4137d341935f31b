/*
 * Adapts InterstitialLauncher's ad callbacks to the AdEventListener interface. Each
 * showInterstitial call builds a fresh launcher, hands it the caller's activity and target class,
 * and forwards each launcher event one to one to the matching listener method. The class itself
 * keeps no state.
 */
package app.ads;

import android.app.Activity;

/**
 * Opens a screen through InterstitialLauncher and hands each of its events to an AdEventListener.
 */
public class InterstitialAdManager {

    public void showInterstitial(Activity activity, Class<?> activityClass, final AdEventListener listener) {
        InterstitialLauncher launcher = new InterstitialLauncher();
        launcher.launchActivityWithAd(activity, activityClass, new InterstitialLauncher.AdCallback() {
            @Override
            public void onAdImpression() {
                listener.onImpression();
            }

            @Override
            public void onAdDismissed() {
                listener.onDismissed();
            }

            @Override
            public void onAdError(int errorCode) {
                listener.onError(errorCode);
            }

            @Override
            public void onAdClicked() {
                listener.onClicked();
            }

            @Override
            public void onNoAdAvailable() {
                // A launcher with no ad to show reports it as a load failure. The test without any
                // fill expects this to be the only event.
                listener.onLoadFailed();
            }

            @Override
            public void onAdsLoaded() {
                listener.onAdsLoaded();
            }
        });
    }

    public interface AdEventListener {
        void onLoadFailed();
        void onAdsLoaded();
        void onError(int error);
        void onClicked();
        void onDismissed();
        void onImpression();
    }
}
