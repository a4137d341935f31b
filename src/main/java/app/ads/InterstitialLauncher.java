/*
 * Starts a new screen and, around that navigation, tries to show one interstitial ad from a chain
 * of networks: AdMob, then Facebook, then Unity. Each network's ad is read from static objects
 * held on FantasySplashActivity. Both public methods show a "Loading Ad..." progress dialog, start
 * the target activity at once, and then pick the first network whose ad reports ready. The
 * listeners they attach close the dialog and relay events to the caller's AdCallback. After a
 * Facebook ad is dismissed, or when nothing was ready, a new Facebook interstitial replaces the
 * static one and starts loading; AdMob reloads after a close and Unity after a finish, so the next
 * call can find an ad waiting.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;

/**
 * The two launch methods share the same network order and nearly the same listener bodies. They
 * differ in how the target is given (a ready Intent, or a Class turned into an explicit Intent),
 * in whether onNoAdAvailable is ever sent, and in whether the caller or the dialog is handled
 * first inside some listeners.
 */
public class InterstitialLauncher {


    /**
     * Replaced at the start of every launch call. The anonymous listeners read this field when
     * they fire rather than keeping their own copy, so a listener left over from an earlier call
     * closes whatever dialog the latest call created.
     */
    public ProgressDialog progressDialog;

    /**
     * Tries ad sources in this order: the AdMob interstitial when isLoaded() is true; otherwise the
     * Facebook interstitial if it has already loaded; otherwise the Unity placement if it is ready;
     * otherwise no ad is shown and a fresh Facebook interstitial is loaded for the next call. This
     * method never calls onNoAdAvailable, so on the no-ad path the callback hears nothing.
     */
    public void launchIntentWithAd(Activity activity, Intent intent, AdCallback callback) {

        // A failure while creating or showing the dialog is printed and skipped, so navigation and
        // ad selection still run. Every later attempt to close the dialog is wrapped in its own
        // try as well.
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading Ad...");
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The target activity starts before any ad check, so navigation happens on every path: ad
        // shown, ad failed, no ad ready, or an exception in the block below. Any ad then appears
        // after the launch has already been requested.
        activity.startActivity(intent);
        try {
            // isLoaded() on the shared static AdMob object decides the first branch. If that
            // object is null, the call throws and the outer catch only closes the dialog.
            if (FantasySplashActivity.adMobInterstitialAd.isLoaded()) {
                // The listener is attached here and show() is invoked only after, below. Keep that
                // order.
                FantasySplashActivity.adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdImpression() {
                        // AdMob impressions and Facebook's onLoggingImpression both map to
                        // onAdImpression.
                        callback.onAdImpression();
                    }



                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The AdMob int code is reported before any fallback is tried. Facebook's
                        // getErrorCode() later arrives through this same method, so codes from
                        // both networks reach the caller the same way.
                        callback.onAdError(i);
                        // The dialog check and dismiss sit in a try so that any exception from the
                        // dialog is printed rather than escaping the listener and skipping the
                        // fallback below.
                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Falls back to Facebook only if its ad has already finished loading.
                        // Otherwise this listener ends here, and the caller hears only the error
                        // above.
                        if (FantasySplashActivity.interstitialAd.isAdLoaded()) {

                            // Facebook events are mapped onto the same AdCallback. onAdsLoaded is
                            // sent both when the ad is displayed and from onAdLoaded, so one ad
                            // can produce it more than once.
                            FantasySplashActivity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    callback.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Order: close the dialog, tell the caller, then destroy the
                                    // shown ad and start loading a replacement. All of these share
                                    // one try, so an exception from the callback skips the reload.
                                    try {
                                        if (progressDialog.isShowing()) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        callback.onAdDismissed();

                                        // The destroyed ad is replaced in the static field rather
                                        // than reused. The next launch call therefore checks
                                        // isAdLoaded() on the new object, which reports false
                                        // until its loadAd() completes.
                                        if (FantasySplashActivity.interstitialAd != null) {
                                            FantasySplashActivity.interstitialAd.destroy();
                                        }
                                        // The replacement is built with this call's activity as
                                        // its context.
                                        FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                                        FantasySplashActivity.interstitialAd.loadAd();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Both the ad object and the error are logged under the FFGGHH
                                    // tag before the code is passed on.
                                    Log.e("FFGGHH", "onError: " + ad);
                                    Log.e("FFGGHH", "onError:-> " + adError);
                                    callback.onAdError(adError.getErrorCode());

                                    try {
                                        if (progressDialog.isShowing()) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // This is the third tier, reached only after AdMob failed to
                                    // load and Facebook then errored. If the Unity placement is
                                    // not ready, the chain ends here with the dialog already
                                    // closed and no ad shown.
                                    if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {
                                        // addListener adds to the listeners Unity already holds.
                                        // This class removes none, so each pass through a Unity
                                        // branch registers one more listener, and every registered
                                        // one runs on later Unity events.
                                        UnityAds.addListener(new IUnityAdsListener() {
                                            @Override
                                            public void onUnityAdsReady(String s) {

                                            }

                                            @Override
                                            public void onUnityAdsStart(String s) {
                                                // The dialog closes when the Unity ad starts
                                                // playing, not when it ends.
                                                try {
                                                    if (progressDialog.isShowing()) {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                                // On finish, whatever the FinishState, the same
                                                // placement is loaded again for the next call. The
                                                // AdCallback hears nothing from any Unity event.
                                                UnityAds.load("UNITY_PLACEMENT_ID");

                                            }

                                            @Override
                                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                                // On a Unity error, only the dialog is closed; no
                                                // callback is made and no reload is requested.
                                                try {
                                                    if (progressDialog.isShowing()) {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        // Readiness is checked again after the listener is
                                        // attached. If the placement is no longer ready, no ad is
                                        // shown and the listener stays registered.
                                        if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {

                                            UnityAds.show(activity, "UNITY_PLACEMENT_ID");
                                        }

                                    }

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Facebook's own load completion is also reported as
                                    // onAdsLoaded.
                                    callback.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Clicks are relayed without closing the dialog.
                                    callback.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    callback.onAdImpression();
                                }
                            });
                            // show() is called at once, because isAdLoaded() was true just above.
                            FantasySplashActivity.interstitialAd.show();

                        }


                    }

                    // onAdLoaded() is the only AdMob signal that is reported as onAdsLoaded.
                    @Override
                    public void onAdLoaded() {
                        callback.onAdsLoaded();
                    }

                    // onAdLeftApplication() and onAdOpened() are left empty; the callback hears nothing for them.
                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // In this method, onAdDismissed and the loadAd() call sit inside the same try as
                    // the dismiss. If the dismiss throws, both are skipped; launchActivityWithAd
                    // keeps the callback outside the try.
                    @Override
                    public void onAdClosed() {
                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                            callback.onAdDismissed();

                            // A fresh AdRequest is handed to loadAd() only after the callback has
                            // been told of the dismissal.
                            FantasySplashActivity.adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // AdMob clicks are relayed as they are; onAdClosed handles the dialog.
                        callback.onAdClicked();
                    }
                });

                // Display is requested only after the listener is set, so closes, failures and
                // clicks from this ad go through it.
                FantasySplashActivity.adMobInterstitialAd.show();

            } else {

                // Reached when the AdMob ad is not loaded. A Facebook ad that has not finished
                // loading is skipped here, not waited for.
                if (FantasySplashActivity.interstitialAd.isAdLoaded()) {
                    // Same event mapping and reload-on-dismiss as the Facebook fallback inside
                    // onAdFailedToLoad above.
                    FantasySplashActivity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            callback.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The dialog is closed before the caller is told, matching the
                            // AdMob-failure path of this method.
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                                callback.onAdDismissed();


                                if (FantasySplashActivity.interstitialAd != null) {
                                    FantasySplashActivity.interstitialAd.destroy();
                                }
                                // The replacement is bound to this call's activity; the next
                                // launch checks it with isAdLoaded().
                                FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                                FantasySplashActivity.interstitialAd.loadAd();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // This error handler only reports and dismisses. Unlike the onAdFailedToLoad() path, it
                        // does not fall back to Unity.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // The Facebook code is reported first, then the dialog is closed.
                            callback.onAdError(adError.getErrorCode());
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }


                        @Override
                        public void onAdLoaded(Ad ad) {
                            callback.onAdsLoaded();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            callback.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            callback.onAdImpression();

                        }
                    });
                    // The ad was confirmed loaded just above, so it is shown directly.
                    FantasySplashActivity.interstitialAd.show();

                } else if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {
                    // Entered only when neither AdMob nor Facebook was ready and the Unity
                    // placement reports ready. This listener body is the same as the one in the
                    // Facebook error path.
                    UnityAds.addListener(new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {

                        }

                        @Override
                        public void onUnityAdsStart(String s) {
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            // Each finished Unity ad queues a load of the same placement.
                            UnityAds.load("UNITY_PLACEMENT_ID");
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The second readiness check guards show() in case the state changed while the
                    // listener was being added.
                    if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {

                        UnityAds.show(activity, "UNITY_PLACEMENT_ID");
                    }
                } else {
                    // Nothing was ready. Only the Facebook ad is rebuilt and reloaded here; AdMob
                    // and Unity get no new load request on this path.
                    try {
                        if (progressDialog.isShowing()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The old Facebook object is destroyed before its static slot is overwritten.
                    if (FantasySplashActivity.interstitialAd != null) {
                        FantasySplashActivity.interstitialAd.destroy();
                    }
                    FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                    FantasySplashActivity.interstitialAd.loadAd();
                }

            }

        } catch (Exception e) {
            // Any exception from the selection above, such as a null static ad object, lands here.
            // Only the dialog is closed; the activity started earlier stays open and the caller is
            // not told.
            try {
                if (progressDialog.isShowing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }


    /**
     * Launch an activity with fallback ad handling.
     */
    public void launchActivityWithAd(Activity activity, Class<?> activityClass, AdCallback callback) {

        activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);


        try {
            // Same dialog setup as in launchIntentWithAd; a failure is printed and selection
            // continues.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading Ad...");
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An explicit Intent is built from the given class with the calling activity as its
        // context. It is started before ads are considered, as in launchIntentWithAd.
        activity.startActivity(new Intent(activity, activityClass));
        try {
            // Same AdMob, then Facebook, then Unity order as launchIntentWithAd, decided by the
            // same static objects.
            if (FantasySplashActivity.adMobInterstitialAd.isLoaded()) {
                FantasySplashActivity.adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdImpression() {
                        callback.onAdImpression();
                    }


                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The load failure code goes to the caller before the Facebook fallback is
                        // tried.
                        callback.onAdError(i);

                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Facebook is used only if already loaded; otherwise this failure ends
                        // with the error report above.
                        if (FantasySplashActivity.interstitialAd.isAdLoaded()) {

                            FantasySplashActivity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    callback.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    try {
                                        // Here the caller is told of the dismissal before the
                                        // dialog closes, the reverse of launchIntentWithAd. An
                                        // exception from onAdDismissed skips both the dismissal
                                        // and the reload.
                                        callback.onAdDismissed();
                                        if (progressDialog.isShowing()) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        }


                                        if (FantasySplashActivity.interstitialAd != null) {
                                            FantasySplashActivity.interstitialAd.destroy();
                                        }
                                        // The rebuilt ad goes back into the static field for the
                                        // next call to check.
                                        FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                                        FantasySplashActivity.interstitialAd.loadAd();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    // Nothing is logged here; the code goes straight to the
                                    // caller, and then Unity is tried as the last tier.
                                    callback.onAdError(adError.getErrorCode());
                                    try {
                                        if (progressDialog.isShowing()) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // If Unity is not ready, this path ends with the dialog closed
                                    // and only onAdError sent.
                                    if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {
                                        UnityAds.addListener(new IUnityAdsListener() {
                                            @Override
                                            public void onUnityAdsReady(String s) {

                                            }

                                            @Override
                                            public void onUnityAdsStart(String s) {
                                                try {
                                                    if (progressDialog.isShowing()) {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                                // Finishing a Unity ad queues the next load of the
                                                // same placement.
                                                UnityAds.load("UNITY_PLACEMENT_ID");

                                            }

                                            @Override
                                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                                try {
                                                    if (progressDialog.isShowing()) {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {

                                            // Shown only if still ready after the listener was
                                            // added.
                                            UnityAds.show(activity, "UNITY_PLACEMENT_ID");
                                        }
                                    }

                                }


                                @Override
                                public void onAdLoaded(Ad ad) {

                                    // Facebook load completion maps to onAdsLoaded, as in
                                    // launchIntentWithAd.
                                    callback.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    callback.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    callback.onAdImpression();

                                }
                            });
                            // Shown at once, since isAdLoaded() was just true.
                            FantasySplashActivity.interstitialAd.show();

                        }


                    }

                    @Override
                    public void onAdLoaded() {
                        // AdMob load completion is relayed as onAdsLoaded.
                        callback.onAdsLoaded();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the dialog's try, so the caller hears of the close and a new
                        // AdMob request is made even if closing the dialog failed.
                        callback.onAdDismissed();

                        // The fresh AdRequest reloads the same static AdMob object, which the next
                        // call checks with isLoaded().
                        FantasySplashActivity.adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }
                });

                // The listener is set before show(), so every event from this ad goes through it.
                FantasySplashActivity.adMobInterstitialAd.show();

            } else {

                // Facebook is the second tier when AdMob was not loaded; an unfinished Facebook
                // load is not waited for.
                if (FantasySplashActivity.interstitialAd.isAdLoaded()) {
                    FantasySplashActivity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            callback.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            try {
                                // The callback comes first and shares a try with the dismissal and
                                // the reload, so an exception from the caller skips both.
                                callback.onAdDismissed();
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }


                                if (FantasySplashActivity.interstitialAd != null) {
                                    FantasySplashActivity.interstitialAd.destroy();
                                }
                                // The new object starts loading at once; until it finishes, later
                                // calls skip Facebook.
                                FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                                FantasySplashActivity.interstitialAd.loadAd();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Errors on this direct Facebook path stop here; Unity is not tried.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            callback.onAdError(adError.getErrorCode());
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onAdLoaded(Ad ad) {

                            callback.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            callback.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            callback.onAdImpression();

                        }
                    });
                    // Shown directly after the listener is attached.
                    FantasySplashActivity.interstitialAd.show();

                } else {
                    // Reached only when neither the AdMob nor the Facebook ad was loaded.
                    if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {
                        // This registers another Unity listener on every pass, the same as the
                        // other Unity branches.
                        UnityAds.addListener(new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                                try {
                                    if (progressDialog.isShowing()) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // The placement is reloaded after every finish, whatever its
                                // state.
                                UnityAds.load("UNITY_PLACEMENT_ID");
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                try {
                                    if (progressDialog.isShowing()) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                        // Readiness is checked again before show(); if it is now false, nothing is
                        // shown and the dialog stays open until another dismiss path runs.
                        if (UnityAds.isReady("UNITY_PLACEMENT_ID")) {

                            UnityAds.show(activity, "UNITY_PLACEMENT_ID");

                        }
                    } else {

                         // The only no-ad signal on the normal path. It is sent before the dialog
                         // closes and before the Facebook ad is rebuilt, so the caller runs while
                         // the dialog may still be showing.
                         callback.onNoAdAvailable();

                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            // Only the Facebook ad is rebuilt here; AdMob and Unity get no new
                            // request.
                            if (FantasySplashActivity.interstitialAd != null) {
                                FantasySplashActivity.interstitialAd.destroy();
                            }
                            FantasySplashActivity.interstitialAd = new InterstitialAd(activity, "");
                            FantasySplashActivity.interstitialAd.loadAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } catch (Exception e) {
            // An exception during selection is treated as no ad. The caller is told first, and
            // then the dialog is closed.
            callback.onNoAdAvailable();
            try {
                if (progressDialog.isShowing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Receives events from AdMob and Facebook only; Unity events never reach it. Which methods
     * fire depends on the network and on which launch method was used.
     */
    public interface AdCallback {
        /**
         * Sent on AdMob onAdImpression and Facebook onLoggingImpression.
         */
        void onAdImpression();
        /**
         * Sent on AdMob onAdClosed and Facebook onInterstitialDismissed; a finished Unity ad does
         * not send it.
         */
        void onAdDismissed();
        /**
         * Carries either AdMob's onAdFailedToLoad code or Facebook's AdError.getErrorCode(), with
         * no marker of which network it came from.
         */
        void onAdError(int errorCode);
        /**
         * Sent from AdMob and Facebook click events.
         */
        void onAdClicked();
        /**
         * Sent only by launchActivityWithAd, when nothing was ready or selection threw.
         */
        void onNoAdAvailable();
        /**
         * Sent on AdMob onAdLoaded, and on Facebook onAdLoaded and onInterstitialDisplayed.
         */
        void onAdsLoaded();
    }
}
