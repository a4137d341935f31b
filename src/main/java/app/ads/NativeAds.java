/*
 * Fills a native ad slot with an AdMob unified native ad and, only when that load fails, with a
 * Facebook native or native banner ad. loadAd hides the label, then starts one AdMob request with
 * the id held in HtmlTextHolder.nativeId. The Facebook load starts from inside AdMob's failure
 * callback. A success on either side puts the ad view into that side's layout and shows the label,
 * and a failure hides that side's layout. loadNativeAd supplies a full NativeAd built with the
 * stored FBNative id.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.htmltext.HtmlTextHolder;
import app.htmltext.TextStore;

/**
 * Fills a screen's native ad slot: an AdMob native ad in the FrameLayout, else a Facebook one in
 * the NativeAdLayout, else both slots and the label are hidden. The label shows while an ad is on
 * screen.
 */
public class NativeAds {
    public static final String TAG = "NativeAds";

    public static void loadNativeAd(Activity activity, FrameLayout adMobLayout, NativeAdLayout facebookLayout, TextView adLabel) {
        loadAd(activity, adMobLayout, facebookLayout, adLabel, new NativeAd(activity, TextStore.get("FBNative")));
    }

    /**
     * Shared with NativeBannerAds, which differs only in the Facebook ad it falls back to.
     */
    public static void loadAd(final Activity activity, final FrameLayout adMobLayout, final NativeAdLayout facebookLayout, final TextView adLabel, final NativeAdBase facebookAd) {
        // The label becomes visible only in the two success callbacks below, so an empty slot is
        // not labelled.
        adLabel.setVisibility(View.GONE);
        // A new AdLoader is built on each call, and the id is read from HtmlTextHolder at this
        // moment, so a later change to nativeId affects only later calls.
        AdLoader adLoader = new AdLoader.Builder(activity, HtmlTextHolder.nativeId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Only a headline view is built, and setNativeAd registers the ad with the
                        // view that holds it.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        TextView headlineView = new TextView(activity);
                        headlineView.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headlineView);
                        adView.setHeadlineView(headlineView);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing old children first lets a repeated load replace the previous ad
                        // instead of stacking a second one.
                        adMobLayout.removeAllViews();
                        adMobLayout.addView(adView);
                        // AdMob won, so the Facebook slot is hidden and only one source occupies
                        // the screen.
                        facebookLayout.setVisibility(View.GONE);
                        adLabel.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Facebook is tried only from here, after AdMob has failed, so within one
                        // call the two requests never run at the same time.
                        Log.e(TAG, "AdMob native failed: " + errorCode);
                        adMobLayout.setVisibility(View.GONE);
                        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                            @Override
                            public void onAdLoaded(Ad ad) {
                                View adView;
                                // One listener serves both Facebook types. A NativeBannerAd is
                                // rendered with the HEIGHT_100 template, and anything else is cast
                                // to NativeAd, so facebookAd must be one of these two types.
                                if (facebookAd instanceof NativeBannerAd) {
                                    adView = NativeBannerAdView.render(activity, (NativeBannerAd) facebookAd, NativeBannerAdView.Type.HEIGHT_100);
                                } else {
                                    adView = NativeAdView.render(activity, (NativeAd) facebookAd);
                                }
                                facebookLayout.removeAllViews();
                                facebookLayout.addView(adView);
                                adLabel.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e(TAG, "Facebook native failed: " + adError.getErrorMessage());
                                // The AdMob slot is already hidden from its own failure, so hiding
                                // this layout and the label leaves nothing of the slot on screen.
                                facebookLayout.setVisibility(View.GONE);
                                adLabel.setVisibility(View.GONE);
                            }

                            // Media, click and impression events need no action here.
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        }).build());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
