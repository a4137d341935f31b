package prediction.fantasy.my11circle.AppData.FantasyUtils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads.AdCallback;
import app.listeners.SplashAdMobListener;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;

/**
 * The app's own helpers: the network check, the feed's date format and the shared AdMob
 * interstitial of the team screen.
 */
public class FantasyHelper {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Turns the feed's date, e.g. 2024-03-05T10:15:00.000+05:30, into "05 Mar 2024", the day as
     * written. Text it can't read is returned unchanged.
     */
    public static String formatFeedDate(String date) {
        try {
            SimpleDateFormat feedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            feedFormat.setLenient(false);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(feedFormat.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Shows the shared AdMob interstitial when it is loaded and calls back once it closes or
     * fails; with none loaded, calls back at once.
     */
    public static void showAdMobInterstitial(Activity activity, final AdCallback callback) {
        InterstitialAd interstitialAd = FantasySplashActivity.adMobInterstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.onAdFinished();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    callback.onAdFinished();
                }
            });
            interstitialAd.show();
        } else {
            callback.onAdFinished();
        }
    }

    /**
     * Loads a fresh AdMob interstitial into the shared slot with the stored id, as the splash
     * does, so the next screen change finds one.
     */
    public static void loadAdMobInterstitial(Activity activity) {
        FantasySplashActivity.adMobInterstitialAd = new InterstitialAd(activity);
        FantasySplashActivity.adMobInterstitialAd.setAdUnitId(FantasyMy11Circle.getStoredInterstitialId(activity));
        FantasySplashActivity.adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
        FantasySplashActivity.adMobInterstitialAd.setAdListener(new SplashAdMobListener(activity));
    }
}
