/*
 * About screen. It shows the installed version name from PackageManager and starts a shimmer on a
 * text link that opens the website through FantasyStartActivity.openWebsite. The back arrow gets a
 * BackButtonListener, and a native banner ad loads into the bottom containers. A back press hands
 * off to the interstitial ad manager with FantasyMainSettingActivity as the destination and then
 * finishes this activity.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.ui.BackButtonListener;

import app.ads.InterstitialAdManager;
import app.ads.NativeBannerAds;

import prediction.fantasy.my11circle.R;

public class FantasyAboutUsActivity extends AppCompatActivity {

    public TextView versionText;
    public ImageView backButton;
    public ShimmerTextView shimmerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_about_us);

        // Initialize UI components
        versionText = findViewById(R.id.version);
        backButton = findViewById(R.id.iv_back);
        shimmerText = findViewById(R.id.game_3);

        // Apply shimmer effect
        Shimmer shimmerManager = new Shimmer();
        shimmerManager.start(shimmerText);

        // Set click listener for the shimmer text
        shimmerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyAboutUsActivity.this);
            }
        });

        // Retrieve and display the app version
        try {
            // Flag 0 asks for no optional package data; versionName is part of the basic
            // PackageInfo.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version view keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        // Set click listener for the back button
        backButton.setOnClickListener(new BackButtonListener(this));

        // Initialize ads
        NativeBannerAds.loadAdMobNativeBanner(FantasyAboutUsActivity.this, findViewById(R.id.botm_banner), findViewById(R.id.fb_native_banner), findViewById(R.id.ad_txt_bann));
    }

    @Override
    public void onBackPressed() {
        InterstitialAdManager adManager = new InterstitialAdManager();
        // FantasyMainSettingActivity is passed as the destination, and all of the listener's
        // callbacks are empty.
        adManager.showInterstitial(FantasyAboutUsActivity.this, FantasyMainSettingActivity.class, new InterstitialAdManager.AdEventListener() {
            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onImpression() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onDismissed() {
            }
        });
        // finish() runs as soon as showInterstitial returns, without waiting for any of the ad
        // callbacks.
        finish();
    }
}
