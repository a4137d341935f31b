/*
 * Each test runs after ScreenTestSupport has cleared shared state. The start tests write a
 * database JSON to a temp file, point the property at it, and idle so startup's read runs, then
 * check where each admob id landed. The splash test seeds the SQLite tables and checks the trim
 * and the timed hand-off. The app-open tests find the manager among the Application's lifecycle
 * callbacks and follow its ad as the app goes to the background and comes back.
 */
package prediction.fantasy.my11circle;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.htmltext.DatabaseHelper;
import app.htmltext.HtmlTextHolder;
import app.htmltext.TextStore;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyAboutUsActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyMainSettingActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyStartActivity;
import prediction.fantasy.my11circle.AppData.FantasyAd_helper.FantasyAppOpenManager;
import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyMy11Circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1, 2 and 4: the app's start, the splash and the app-open ad.
 */
public class AppStartTest extends ScreenTestSupport {

    @Test
    public void startStoresTheAdIdsThatTheDatabaseHolds() throws Exception {
        File file = File.createTempFile("database", ".json");
        // Each key lands somewhere different: FBNative and FBNativeBanner go to TextStore,
        // interstitial to the stored interstitial id, native to HtmlTextHolder.nativeId, and
        // openapp to FantasyMy11Circle.openAppId.
        Files.write(file.toPath(), ("{\"admob\": {\"banner\": \"b1\", \"interstitial\": \"i1\", \"openapp\": \"o1\", \"native\": \"n1\","
                + " \"rewarded\": \"r1\", \"FBNative\": \"fn1\", \"FBInter\": \"fi1\", \"FBNativeBanner\": \"fb1\"}}").getBytes());
        System.setProperty("firebase.database.file", file.getPath());
        // The property is set after the application was created, so it is the posted read, run by
        // this idle, that picks it up.
        idle(100);
        assertEquals("fn1", TextStore.get("FBNative"));
        assertEquals("fb1", TextStore.get("FBNativeBanner"));
        assertEquals("i1", FantasyMy11Circle.getStoredInterstitialId(app));
        assertEquals("n1", HtmlTextHolder.nativeId);
        assertEquals("o1", FantasyMy11Circle.openAppId);
    }

    @Test
    public void startWithSomeIdsMissingStoresTheOthers() throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), "{\"admob\": {\"openapp\": \"o2\"}}".getBytes());
        System.setProperty("firebase.database.file", file.getPath());
        idle(100);
        assertEquals("o2", FantasyMy11Circle.openAppId);
        // An id missing from the database is stored as an empty string, not null.
        assertEquals("", HtmlTextHolder.nativeId);
    }

    @Test
    public void startWithoutADatabaseStoresNothing() {
        idle(100);
        assertEquals("", TextStore.get("nativeId"));
        assertEquals("", FantasyMy11Circle.getStoredInterstitialId(app));
        // With no file the read ends in onCancelled, and that is the first entry logged under this
        // tag.
        assertTrue(ShadowLog.getLogsForTag("GFGFG").get(0).msg.startsWith("onCancelled"));
    }

    @Test
    public void splashTrimsTheTablesAndHandsOverToHome() {
        SQLiteDatabase db = DatabaseHelper.getHelper(app).getWritableDatabase();
        // Inserts 20 push rows with currentTime 0 to 19 and 70 team rows with deadLine 0 to 69.
        // The splash keeps 15 and 60, which drops 5 and 10 of the smallest times, so the minimums
        // become 5 and 10.
        for (int i = 0; i < 20; i++) {
            db.execSQL("INSERT INTO push_table VALUES (?, ?)", new Object[]{"link" + i, i});
        }
        for (int i = 0; i < 70; i++) {
            db.execSQL("INSERT INTO team_table VALUES (?, ?)", new Object[]{"team" + i, i});
        }
        FantasySplashActivity splash = start(FantasySplashActivity.class);
        db = DatabaseHelper.getHelper(app).getReadableDatabase();
        // The trim has already happened when setup() returns, before any idling.
        assertEquals("15 5", rows(db, "SELECT COUNT(*), MIN(currentTime) FROM push_table"));
        assertEquals("60 10", rows(db, "SELECT COUNT(*), MIN(deadLine) FROM team_table"));

        // Nothing is started at 4.9 s. Another 200 ms passes the hand-off point, after which home
        // must be the next intent.
        idle(4900);
        assertNull(nextStarted());
        idle(200);
        startNext(FantasyStartActivity.class);
        assertTrue(splash.isFinishing());
    }

    /**
     * Reads the first row's two integer columns. try-with-resources closes the cursor even if an
     * assertion fails.
     */
    private static String rows(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0) + " " + cursor.getInt(1);
        }
    }

    @Test
    public void appOpenAdShowsOnTheNextProcessStartAndIsFetchedAgain() {
        // With test fill on, ad loads succeed, so the manager ends up holding an ad.
        MobileAds.setTestFill(true);
        ActivityController<FantasyMainSettingActivity> first = Robolectric.buildActivity(FantasyMainSettingActivity.class).setup();
        idle(100);
        FantasyAppOpenManager manager = appOpenManager(app);
        AppOpenAd fetched = manager.appOpenAd;
        assertNotNull(fetched);

        // Destroying the only screen and idling 1 s lets the app be seen as backgrounded. The
        // second screen is then a fresh start: the held ad is shown and a new one fetched, which
        // is why the reference must change.
        first.pause().stop().destroy();
        idle(1000);
        FantasyAboutUsActivity second = start(FantasyAboutUsActivity.class);
        // The manager tracks the resumed screen through the lifecycle callbacks it registered.
        assertSame(second, manager.currentActivity);
        idle(100);
        assertNotNull(manager.appOpenAd);
        assertNotSame(fetched, manager.appOpenAd);
    }

    @Test
    public void appOpenAdThatFailsToShowIsReplaced() {
        MobileAds.setTestFill(true);
        ActivityController<FantasyMainSettingActivity> first = Robolectric.buildActivity(FantasyMainSettingActivity.class).setup();
        idle(100);
        FantasyAppOpenManager manager = appOpenManager(app);
        AppOpenAd failing = manager.appOpenAd;
        // Shown once already, so the manager's own show fails.
        failing.show(first.get());
        idle(100);

        // Same background-and-return cycle, but the show fails here. The manager must still end up
        // with a new ad rather than keep the spent one.
        first.pause().stop().destroy();
        idle(1000);
        start(FantasyAboutUsActivity.class);
        idle(100);
        assertNotNull(manager.appOpenAd);
        assertNotSame(failing, manager.appOpenAd);
    }

    @Test
    public void appOpenAdWithoutFillShowsNothing() {
        // Test fill is off after the reset in @Before, so no load succeeds and the field stays
        // null.
        start(FantasyMainSettingActivity.class);
        idle(100);
        assertNull(appOpenManager(app).appOpenAd);
    }

    /**
     * The manager that the app's onCreate registered; it keeps no other reference to it.
     */
    private static FantasyAppOpenManager appOpenManager(Application app) {
        // Reads the Application's private callback list by reflection. The field name comes from
        // the framework, not from this app.
        List<Object> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof FantasyAppOpenManager) {
                return (FantasyAppOpenManager) callback;
            }
        }
        throw new AssertionError("no FantasyAppOpenManager registered");
    }
}
