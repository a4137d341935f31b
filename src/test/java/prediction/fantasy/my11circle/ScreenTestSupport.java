/*
 * The base class every screen test here extends. @Before takes the current application, clears the
 * database property and static fields, and turns test fill off for all three ad SDKs. start() runs
 * a screen through setup() and records its controller. @After closes each recorded screen and
 * idles, so the app is backgrounded before the next test. nextStarted and startNext read the
 * intents the app asked to start, oldest first.
 */
package prediction.fantasy.my11circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.InterstitialAdManager;
import app.htmltext.DatabaseHelper;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as Android does and closes them after each test, so that the process lifecycle,
 * a static singleton, sees every test start from the background. Shared static state is reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {
    public final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Filled only by eventLog, so tests can compare the exact order of callbacks.
     */
    public final List<String> events = new ArrayList<>();
    public Application app;

    /**
     * Records what InterstitialAdManager hands on.
     */
    public final InterstitialAdManager.AdEventListener eventLog = new InterstitialAdManager.AdEventListener() {
        @Override
        public void onLoadFailed() {
            events.add("loadFailed");
        }

        @Override
        public void onAdsLoaded() {
            events.add("adsLoaded");
        }

        @Override
        public void onError(int error) {
            // The error code is kept in the entry so tests can tell failures apart.
            events.add("error " + error);
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }

        @Override
        public void onDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onImpression() {
            events.add("impression");
        }
    };

    @Before
    public void resetSharedState() {
        app = RuntimeEnvironment.getApplication();
        // No database file unless a test sets one. Startup then reads nothing and logs
        // onCancelled.
        System.clearProperty("firebase.database.file");
        MobileAds.setTestFill(false);
        AudienceNetworkAds.setTestFill(false);
        UnityAds.setTestFill(false);
        // Static fields can carry over between tests in one run, so they are cleared here.
        FantasySplashActivity.adMobInterstitialAd = null;
        FantasySplashActivity.interstitialAd = null;
        // Cleared so that getHelper builds a helper for this test's application.
        DatabaseHelper.helper = null;
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            // JUnit makes a new instance for each test, so this list holds only this test's
            // screens.
            controller.pause().stop().destroy();
        }
        idle(1000);
    }

    public <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() runs create, start, post-create and resume, and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    public <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app, activityClass));
    }

    public Intent nextStarted() {
        // Pops the oldest recorded intent, or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Starts the screen that the app asked for last, which must be of the given class.
     */
    public <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = nextStarted();
        // A class mismatch fails here, before anything is started.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis, running every task that falls due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
