/*
 * Robolectric tests of the ad paths: a screen change through InterstitialAdManager after the
 * splash has loaded its interstitials, the team screen's back press, and the home screen's native
 * slots. Each test switches on test fill for at most one network (AdMob, Facebook or Unity), or
 * for none. Each then checks the recorded events against the AdEventListener method names, which
 * objects the splash's static interstitial fields hold, whether a dialog is still showing, and
 * view visibility. The order of the events shows which network served the ad.
 */
package prediction.fantasy.my11circle;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.InterstitialAdManager;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyGlTeamActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyMainSettingActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 3 and 5: a screen change with an interstitial from the ads the splash loaded, the team
 * screen's back ad, and the native ad slots.
 */
public class AdsTest extends ScreenTestSupport {

    /**
     * Starts the splash and idles so that its interstitial requests have settled before the test
     * acts.
     */
    private Activity splash() {
        Activity splash = start(FantasySplashActivity.class);
        idle(100);
        return splash;
    }

    /**
     * Changes screen with the inherited eventLog listener and checks that the settings screen is
     * the next activity started, whether or not an ad shows.
     */
    private void changeScreen(Activity from) {
        new InterstitialAdManager().showInterstitial(from, FantasyMainSettingActivity.class, eventLog);
        assertEquals(FantasyMainSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutFillTheScreenOpensAndTheFacebookSlotIsRebuilt() {
        Activity splash = splash();
        InterstitialAd notLoaded = FantasySplashActivity.interstitialAd;
        changeScreen(splash);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList("loadFailed"), events);
        assertNotSame(notLoaded, FantasySplashActivity.interstitialAd);
    }

    @Test
    public void adMobAdShowsOverTheNewScreenAndIsLoadedAgain() {
        MobileAds.setTestFill(true);
        changeScreen(splash());
        idle(100);
        assertEquals(Arrays.asList("impression", "dismissed", "adsLoaded"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FantasySplashActivity.adMobInterstitialAd.isLoaded());
    }

    @Test
    public void facebookAdShowsWhenAdMobHasNoneAndItsSlotIsRebuilt() {
        AudienceNetworkAds.setTestFill(true);
        Activity splash = splash();
        InterstitialAd shown = FantasySplashActivity.interstitialAd;
        changeScreen(splash);
        idle(100);
        assertEquals(Arrays.asList("adsLoaded", "impression", "dismissed"), events);
        assertNotSame(shown, FantasySplashActivity.interstitialAd);
        assertTrue(FantasySplashActivity.interstitialAd.isAdLoaded());
    }

    @Test
    public void unityAdShowsWhenNoOtherAdIsLoaded() {
        UnityAds.setTestFill(true);
        final List<String> started = new ArrayList<>();
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                started.add(placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        changeScreen(splash());
        idle(100);
        assertEquals(Collections.singletonList("UNITY_PLACEMENT_ID"), started);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void teamScreenBackWaitsForTheLoadedAdToCloseThenLoadsAnother() {
        MobileAds.setTestFill(true);
        splash();
        Object shown = FantasySplashActivity.adMobInterstitialAd;
        FantasyGlTeamActivity team = start(FantasyGlTeamActivity.class);
        team.onBackPressed();
        assertTrue(team.isFinishing());
        assertSame(shown, FantasySplashActivity.adMobInterstitialAd);
        idle(100);
        assertNotSame(shown, FantasySplashActivity.adMobInterstitialAd);
        assertTrue(FantasySplashActivity.adMobInterstitialAd.isLoaded());
    }

    @Test
    public void teamScreenBackWithoutALoadedAdLoadsOneAtOnce() {
        splash();
        Object notLoaded = FantasySplashActivity.adMobInterstitialAd;
        start(FantasyGlTeamActivity.class).onBackPressed();
        assertNotSame(notLoaded, FantasySplashActivity.adMobInterstitialAd);
    }

    @Test
    public void adMobNativeAdFillsTheFrameLayoutAndShowsTheLabel() {
        MobileAds.setTestFill(true);
        FantasyStartActivity home = start(FantasyStartActivity.class);
        idle(100);
        FrameLayout top = home.findViewById(R.id.top_native);
        assertTrue(top.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_txt).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.top_fb).getVisibility());
    }

    @Test
    public void facebookNativeAdsFillTheirLayoutsWhenAdMobHasNone() {
        AudienceNetworkAds.setTestFill(true);
        FantasyStartActivity home = start(FantasyStartActivity.class);
        idle(100);
        assertEquals(View.GONE, home.findViewById(R.id.top_native).getVisibility());
        assertEquals(1, ((NativeAdLayout) home.findViewById(R.id.top_fb)).getChildCount());
        assertEquals(1, ((NativeAdLayout) home.findViewById(R.id.fb_native_banner)).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_txt_bann).getVisibility());
    }

    @Test
    public void withoutAnyNativeAdTheSlotsAndLabelAreHidden() {
        FantasyStartActivity home = start(FantasyStartActivity.class);
        idle(100);
        for (int id : new int[]{R.id.top_native, R.id.top_fb, R.id.ad_txt, R.id.botm_banner, R.id.fb_native_banner, R.id.ad_txt_bann}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
    }
}
