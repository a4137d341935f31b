/*
 * Each test starts a screen, clicks its views and checks the intent recorded next and whether the
 * screen is finishing. The privacy test calls the WebViewClient callbacks by hand and checks the
 * progress dialog, the toast and the error dialog.
 */
package prediction.fantasy.my11circle;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantacyThanksForVisit;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyAboutUsActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyMainSettingActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyPrivacyPolicyActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyRateingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9 to 13: the thanks and rating screens, settings, About and the privacy policy.
 */
public class ScreensTest extends ScreenTestSupport {

    @Test
    public void thanksScreenYesLeavesAndNoOpensTheRatingScreen() {
        FantacyThanksForVisit thanks = start(FantacyThanksForVisit.class);
        // The game text opens a VIEW intent; yes then closes the screen.
        thanks.game11Text.performClick();
        assertEquals("https://quiz.example", nextStarted().getDataString());
        thanks.yesButton.performClick();
        assertTrue(thanks.isFinishing());

        // A fresh instance is needed, as the first one is already finishing.
        thanks = start(FantacyThanksForVisit.class);
        thanks.noButton.performClick();
        startNext(FantasyRateingActivity.class);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void ratingScreenYesOpensTheStorePageAndNoLeaves() {
        FantasyRateingActivity rating = start(FantasyRateingActivity.class);
        // Yes opens the store page for this package by market URI but keeps the screen open; no
        // closes it.
        rating.btnYes.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=prediction.fantasy.my11circle", store.getDataString());
        assertFalse(rating.isFinishing());
        rating.btnNo.performClick();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void settingsOpensAboutAndPrivacyAndAboutReturnsToSettings() {
        FantasyMainSettingActivity settings = start(FantasyMainSettingActivity.class);
        // Settings finishes as soon as it opens About, and About's back button starts settings
        // again, as startNext checks further down.
        settings.aboutText.performClick();
        assertTrue(settings.isFinishing());
        FantasyAboutUsActivity about = startNext(FantasyAboutUsActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.backButton.performClick();
        assertTrue(about.isFinishing());

        settings = startNext(FantasyMainSettingActivity.class);
        settings.privacyText.performClick();
        // Privacy is opened on top of settings, which stays open.
        startNext(FantasyPrivacyPolicyActivity.class);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsThePageAndReportsErrors() {
        FantasyPrivacyPolicyActivity privacy = start(FantasyPrivacyPolicyActivity.class);
        WebView webView = privacy.findViewById(R.id.webView);
        String url = "https://docs.example/p/privacy-policy.html";
        // The shadow WebView records the last URL it was asked to load. The progress dialog stays
        // up until onPageFinished.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(privacy.progressDialog.isShowing());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);
        assertFalse(privacy.progressDialog.isShowing());

        // The error description is shown in a toast with the "Oh no! " prefix and as the message
        // of a new dialog.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
