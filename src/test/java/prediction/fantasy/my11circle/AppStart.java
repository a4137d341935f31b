/*
 * Boots the app, shows the splash, then hands over to whatever screen the splash asks for. It
 * advances the paused main looper past the splash's timed hand-off and reads the intent
 * Robolectric recorded. It builds that screen from the same intent, idles again, and walks its
 * view tree from the decor view down.
 */
package prediction.fantasy.my11circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasySplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: boots the app from the manifest with the database file
 * from stubs/, starts the launcher activity, lets the splash run out and prints the screen then in
 * front with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // The property is set before the looper first runs, so that the database read during
        // startup finds the stub file.
        System.setProperty("firebase.database.file", "stubs/firebase-database.json");
        Activity splash = Robolectric.buildActivity(FantasySplashActivity.class).setup().get();
        // The splash test shows the hand-off lands between 4.9 s and 5.1 s, so five seconds of
        // looper time reaches it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The recorded intent is passed on so that the next screen gets any extras the splash put
        // in it.
        Activity front = Robolectric.buildActivity(loadClass(next), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("In front: " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The class is resolved from the component's name. The checked ClassNotFoundException
            // is rethrown unchecked, so start() needs no throws clause.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints in depth-first order, parents before children. A view that is not VISIBLE ends the
     * walk for its whole subtree, and empty texts are not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
