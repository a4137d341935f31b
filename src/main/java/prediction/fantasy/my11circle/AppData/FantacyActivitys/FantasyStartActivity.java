/*
 * Home screen. Game cards open web pages through openWebsite, the start card is handled by
 * StartClickListener, and the settings card goes through an interstitial toward
 * FantasyMainSettingActivity. Native and banner ads load into fixed slots, and an in-app review
 * flow is requested once at creation. openWebsite and openCustomTab are static, so other screens
 * call them with their own activity and share the static clickCount. A back press shows an exit
 * dialog with its own native ad, and its buttons are handled by listener classes.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.NativeBannerAds;
import app.listeners.ExitNoClickListener;
import app.listeners.ExitYesClickListener;
import app.listeners.ReviewCompleteListener;
import app.listeners.StartClickListener;

import prediction.fantasy.my11circle.R;

public class FantasyStartActivity extends AppCompatActivity {

    public ReviewManager reviewManager;
    public Task<ReviewInfo> reviewInfoTask;
    public int initialCount = 11;

    public CardView startCard, settingCard, gameCard,game2Card,game3Card;
    /**
     * Static, so one counter is shared by every caller of openWebsite for as long as the class
     * stays loaded. It starts at 1, so the first call raises it to 2 and takes the even branch,
     * the next call makes 3 and takes the odd branch, and so on.
     */
    public static int clickCount = 1;
    public static void openWebsite(Activity activity) {
        clickCount++;
        if (clickCount % 2 == 0) {
            openCustomTab(activity, "https://quiz.example");
        } else {
            openCustomTab(activity, "https://quiz.example");
        }
    }

    /**
     * Opens url in a Custom Tab with a fixed toolbar colour and slide animations. If the package
     * checked below is installed, the intent is pinned to it; otherwise the system picks any app
     * that can view the URI. Every failure, including no app able to open it, is caught, logged
     * and swallowed.
     */
    public static void openCustomTab(Activity activity, String url) {
        Intent intent;

        try {
            PackageManager pm = activity.getPackageManager();

            boolean isChromeInstalled;
            try {
                // Only the outcome matters: a NameNotFoundException is the sole signal that the
                // package is absent.
                pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                isChromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isChromeInstalled = false;
            }

            if (isChromeInstalled) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                int color = Color.parseColor("#ff6515a6"); // Retrieve color here

                // ORing with 0xff000000 forces the alpha byte to 0xff, so the toolbar colour is
                // always opaque.
                builder.setToolbarColor(color | 0xff000000); // Set the color

                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);

                builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right);

                CustomTabsIntent customTabsIntent = builder.build();
                // The builder's intent is launched by hand rather than through launchUrl, so the
                // package, flags and data can be set directly. The start animation bundle must
                // then be passed to startActivity, or the slide-in is not played.
                intent = customTabsIntent.intent;
                intent.setPackage("com.android.chrome");
                // setFlags replaces the intent's whole flag set rather than adding one flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri myUri = Uri.parse(url);
                intent.setData(myUri);
                Bundle opts = customTabsIntent.startAnimationBundle;
                activity.startActivity(intent, opts);
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                int color = Color.parseColor("#ff6515a6"); // Retrieve color here

                builder.setToolbarColor(color | 0xff000000); // Set the color

                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);

                builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right);

                CustomTabsIntent customTabsIntent = builder.build();

                intent = customTabsIntent.intent;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri myUri = Uri.parse(url);
                intent.setData(myUri);
                Bundle opts = customTabsIntent.startAnimationBundle;
                activity.startActivity(intent, opts);
            }

        } catch (Exception e) {
            Log.e("DFSF", "openChromeCustomTabUrl: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public View dialogView;
    @Override
    public void onBackPressed() {
        // A fresh dialog view is inflated on every back press, and the field always points to the
        // latest one. The activity is not finished here; leaving depends on the dialog's
        // listeners.
        dialogView = getLayoutInflater().inflate(R.layout.fantasy_exit_dialog, null);
        Button btnYes = dialogView.findViewById(R.id.btn_yes);
        Button btnNo = dialogView.findViewById(R.id.btn_no);

        NativeAds.loadNativeAd(FantasyStartActivity.this, dialogView.findViewById(R.id.top_native), dialogView.findViewById(R.id.top_fb), dialogView.findViewById(R.id.ad_txt));
        AlertDialog.Builder alert = new AlertDialog.Builder(FantasyStartActivity.this);
        alert.setView(dialogView);
        alert.setCancelable(true);
        AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Skipping show() while the activity is finishing avoids attaching a window to a dying
        // activity, which would throw a BadTokenException.
        if (!isFinishing()) {
            dialog.show();
        }
        // Listeners are attached after show(); each receives this activity and the dialog.
        btnYes.setOnClickListener(new ExitYesClickListener(this, dialog));

        btnNo.setOnClickListener(new ExitNoClickListener(this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_start_activity);

        startCard = findViewById(R.id.start_btn);
        settingCard = findViewById(R.id.setting_btn);
        gameCard = findViewById(R.id.game_btn);
        game2Card = findViewById(R.id.game_btn2);
        game3Card = findViewById(R.id.game_btn3);

        reviewManager = ReviewManagerFactory.create(this);

        // Requested once per onCreate. The completion runs on the main thread in
        // ReviewCompleteListener, which receives this activity.
        reviewInfoTask = this.reviewManager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReviewCompleteListener(this));

        // Like gameCard and game3Card, this click advances the shared clickCount through
        // openWebsite.
        game2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyStartActivity.this);
            }
        });
        game3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyStartActivity.this);
            }
        });

        NativeAds.loadNativeAd(FantasyStartActivity.this, findViewById(R.id.top_native), findViewById(R.id.top_fb), findViewById(R.id.ad_txt));
        NativeBannerAds.loadAdMobNativeBanner(FantasyStartActivity.this, findViewById(R.id.botm_banner), findViewById(R.id.fb_native_banner), findViewById(R.id.ad_txt_bann));

        startCard.setOnClickListener(new StartClickListener(this));
        settingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdManager adManager = new InterstitialAdManager();
                // The settings screen is passed as the target, and every callback here is empty.
                // Whether and when that screen opens is decided inside showInterstitial.
                adManager.showInterstitial(FantasyStartActivity.this, FantasyMainSettingActivity.class, new InterstitialAdManager.AdEventListener() {
                    @Override
                    public void onLoadFailed() {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onError(int error) {

                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onDismissed() {

                    }

                    @Override
                    public void onImpression() {

                    }
                });
            }
        });

        // Another entry to openWebsite; each click here also changes which branch the next caller
        // on any screen takes.
        gameCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyStartActivity.this);
            }
        });

    }
}
