/*
 * Keeps at most one app open ad loaded and shows it each time the whole process returns to the
 * foreground. The constructor registers the instance for per-activity callbacks, which track the
 * activity to show on, and for process lifecycle events, whose ON_START triggers the show. fetchAd
 * starts a load only when no ad is held, and dismissal or a failed show clears the held ad and
 * fetches again. The ad unit id is read from FantasyMy11Circle.openAppId at each load, so a load
 * started before the database answers uses whatever value that field holds then.
 */
package prediction.fantasy.my11circle.AppData.FantasyAd_helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyMy11Circle;

/**
 * Loads an app open ad and shows it whenever the app comes to the foreground.
 */
public class FantasyAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Replaced with a new callback on every fetch that actually starts a load.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance; only the show callbacks change it, and only
     * dismissal sets it back to false.
     */
    public static boolean isShowingAd = false;
    public final FantasyMy11Circle application;
    /**
     * The last started or resumed activity, passed to show in onStart; set to null whenever any
     * activity is destroyed.
     */
    public Activity currentActivity;

    /**
     * Registration here means constructing the object is enough to activate it; the application
     * and process lifecycle keep it referenced.
     */
    public FantasyAppOpenManager(FantasyMy11Circle application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }



    public void fetchAd() {
        try {
            // A held ad is never replaced; a new load starts only after dismissal or a failed
            // show clears the reference.
            if (isAdAvailable()) {
                return;
            }

            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {

                            // A failed load leaves appOpenAd null, so the next ON_START takes the
                            // else branch and tries again.
                            FantasyAppOpenManager.this.appOpenAd = ad;
                        }

                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            Log.e("admob", "fetchAd:=> "+ FantasyMy11Circle.openAppId );
            // The load is asynchronous; only the callback above stores the result.
            AppOpenAd.load(
                    application,FantasyMy11Circle.openAppId,request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } catch (Exception exception) {
            // Exceptions while building or starting the request are only printed, leaving
            // appOpenAd unchanged.
            exception.printStackTrace();
        }
    }


    /**
     * Availability is just a non-null reference, cleared when the ad is dismissed or fails to show.
     */
    private boolean isAdAvailable() {
         return appOpenAd!= null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TAG", "" + currentActivity + " onStart: " + currentActivity);
        Log.d("FantasyAppOpenManager", "onStart " + currentActivity);
        // If an ad is showing or none is held, the else branch calls fetchAd, which returns at
        // once when an ad is still held.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallBack = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    FantasyAppOpenManager.this.appOpenAd = null;
                    // Clearing the flag lets the next foreground event show the ad that fetchAd
                    // below loads.
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed ad is dropped too, so the next start has a fresh one.
                    FantasyAppOpenManager.this.appOpenAd = null;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };

            Log.e("LetsChakee", "showAdIfAvailable:==> " + isShowingAd);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallBack);
            // Shows on the activity recorded by the activity callbacks, which is null if an
            // activity was destroyed and none has started or resumed since.
            appOpenAd.show(currentActivity );

        } else {
            Log.e("LetsChakee", "showAdIfAvailable: " + isShowingAd);
            Log.d("FantasyAppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }
}
