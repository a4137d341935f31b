package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.htmltext.TextStore;

/**
 * Fills a screen's bottom ad slot, falling back to a Facebook native banner.
 */
public class NativeBannerAds {

    public static void loadAdMobNativeBanner(Activity activity, FrameLayout adMobLayout, NativeAdLayout facebookLayout, TextView adLabel) {
        NativeAds.loadAd(activity, adMobLayout, facebookLayout, adLabel, new NativeBannerAd(activity, TextStore.get("FBNativeBanner")));
    }
}
