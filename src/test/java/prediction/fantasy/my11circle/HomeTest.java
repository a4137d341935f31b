/*
 * Starts the home screen and clicks its cards, then reads the recorded intents in the order they
 * were started. The custom tab is checked with and without the pinned package installed. The exit
 * dialog is driven by back presses and its inflated button views.
 */
package prediction.fantasy.my11circle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantacyThanksForVisit;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyMainSettingActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyPageViewActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6, 7 and 8: the home screen's cards and review request, the custom tab and the exit dialog.
 */
public class HomeTest extends ScreenTestSupport {

    @Test
    public void cardsOpenTheirScreensAndTheReviewIsRequested() {
        FantasyStartActivity home = start(FantasyStartActivity.class);
        // The start card opens the page reader and passes R.string.home_page_url as the url extra.
        home.startCard.performClick();
        Intent page = nextStarted();
        assertEquals(FantasyPageViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(home.getString(R.string.home_page_url), page.getStringExtra("url"));

        home.settingCard.performClick();
        startNext(FantasyMainSettingActivity.class);

        // Each game card starts a VIEW intent. nextStarted pops them oldest first, so the loop
        // reads them in click order.
        home.gameCard.performClick();
        home.game2Card.performClick();
        home.game3Card.performClick();
        for (int i = 0; i < 3; i++) {
            Intent tab = nextStarted();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("https://quiz.example", tab.getDataString());
        }

        // The review request fails in this environment, and the failure shows up as the first log
        // entry under ReviewCompleteListener once the looper runs.
        idle(100);
        assertTrue(ShadowLog.getLogsForTag("ReviewCompleteListener").get(0).msg.contains("review request failed"));
    }

    @Test
    public void customTabIsPinnedToChromeOnlyWhenItIsInstalled() {
        FantasyStartActivity home = start(FantasyStartActivity.class);
        FantasyStartActivity.openCustomTab(home, "https://quiz.example/a");
        Intent tab = nextStarted();
        // Without the package installed, the intent names no package and carries only
        // FLAG_ACTIVITY_NEW_TASK.
        assertNull(tab.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tab.getFlags());
        assertEquals(0xff6515a6, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Registering a PackageInfo with the shadow package manager makes the package appear
        // installed, and the next tab is pinned to it.
        shadowOf(app.getPackageManager()).installPackage(chrome);
        FantasyStartActivity.openCustomTab(home, "https://quiz.example/a");
        tab = nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tab.getFlags());
        assertEquals("https://quiz.example/a", tab.getDataString());
    }

    @Test
    public void exitDialogNoClosesItAndYesOpensTheThanksScreen() {
        FantasyStartActivity home = start(FantasyStartActivity.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // dialogView holds the dialog's inflated layout, so its buttons are found there. No only
        // dismisses the dialog and keeps home open.
        home.dialogView.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press builds a new dialog. Yes dismisses it, starts the thanks screen and
        // finishes home.
        home.onBackPressed();
        home.dialogView.findViewById(R.id.btn_yes).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        startNext(FantacyThanksForVisit.class);
        assertTrue(home.isFinishing());
    }
}
