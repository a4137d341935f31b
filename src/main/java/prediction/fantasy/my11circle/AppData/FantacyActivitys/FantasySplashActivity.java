/*
 * Splash screen. It starts interstitial loads from AdMob, the com.facebook.ads SDK and Unity Ads,
 * keeping the first two in static fields, schedules SplashRunnable five seconds out, and trims two
 * SQLite tables. The Facebook load, the Unity load and each table trim sit in their own try
 * blocks. A failure in one of them is logged and the later steps still run.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import com.google.android.gms.ads.AdRequest;

import app.htmltext.DatabaseHelper;
import app.listeners.SplashAdMobListener;
import app.listeners.SplashFacebookAdListener;
import app.listeners.SplashRunnable;

import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyMy11Circle;
import prediction.fantasy.my11circle.R;

public class FantasySplashActivity extends AppCompatActivity {

    public DatabaseHelper pushDatabase;

    /**
     * Static, so the loaded ads outlive this activity instance and are reachable through the class
     * name.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fantasy_activity_splash);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        UnityAds.initialize(FantasySplashActivity.this, "YOUR_UNITY_GAME_ID", false);

        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(FantasySplashActivity.this);
        // The ad unit id is read through FantasyMy11Circle.getStoredInterstitialId rather than
        // fixed here.
        adMobInterstitialAd.setAdUnitId(FantasyMy11Circle.getStoredInterstitialId(FantasySplashActivity.this));
        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
        adMobInterstitialAd.setAdListener(new SplashAdMobListener(FantasySplashActivity.this));

        try {
            interstitialAd = new InterstitialAd(FantasySplashActivity.this, "");
            interstitialAd.loadAd();
            interstitialAd.buildLoadAdConfig().withAdListener(new SplashFacebookAdListener(FantasySplashActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            UnityAds.load("UNITY_PLACEMENT_ID");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A 5000 ms delay. The no-argument Handler binds to the current thread's looper, here the
        // main thread, so SplashRunnable runs on the UI thread.
        new Handler().postDelayed(new SplashRunnable(this), 5000);

        // Keep only the newest stored push and team rows
        pushDatabase = DatabaseHelper.getHelper(this);
        try {
            SQLiteDatabase db = pushDatabase.getWritableDatabase();
            try {

                // Keeps the 15 linkIds with the newest currentTime and deletes every other row.
                // For example, 20 rows with distinct linkIds lose their 5 oldest; rows sharing a
                // kept linkId also survive.
                db.execSQL("DELETE FROM push_table  WHERE linkId  NOT IN (SELECT linkId FROM push_table ORDER BY currentTime DESC LIMIT 15)");

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the handle even when the DELETE throws; the next
                // block opens a fresh one.
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SQLiteDatabase db = pushDatabase.getWritableDatabase();
            try {

                // Same rule for team_table, ranked by deadLine with a limit of 60. With 100
                // distinct linkIds, the 40 with the earliest deadlines are removed.
                db.execSQL("DELETE FROM team_table  WHERE linkId  NOT IN (SELECT linkId FROM team_table ORDER BY deadLine DESC LIMIT 60)");

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
