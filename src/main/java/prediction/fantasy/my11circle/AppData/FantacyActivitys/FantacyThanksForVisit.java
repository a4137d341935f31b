/*
 * Exit-confirmation screen. Four shimmering text links each open the website through
 * FantasyStartActivity.openWebsite. "Yes" closes the app's task with finishAffinity. "No" goes
 * through onBackPressed, which hands the activity to an interstitial ad manager with
 * FantasyRateingActivity as the destination and then finishes. A native ad and a native banner ad
 * are loaded into the layout's containers at the end of onCreate.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.NativeBannerAds;

import prediction.fantasy.my11circle.R;

public class FantacyThanksForVisit extends AppCompatActivity {
    public ShimmerTextView game13Text, game12Text, game11Text, game14Text;
    public Button yesButton, noButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thanks_for_visit);


        game11Text = findViewById(R.id.game_11);
        game12Text = findViewById(R.id.game_12);
        game13Text = findViewById(R.id.game_13);
        game14Text = findViewById(R.id.game_14);
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);


        // One Shimmer instance runs the animation on all four text views.
        Shimmer shimmerLib = new Shimmer();
        shimmerLib.start(game11Text);
        shimmerLib.start(game12Text);
        shimmerLib.start(game13Text);
        shimmerLib.start(game14Text);


        // All four game links run the same action; they differ only in which view in the layout is
        // tapped.
        game11Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FantasyStartActivity.openWebsite(FantacyThanksForVisit.this);
            }
        });
        game12Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FantasyStartActivity.openWebsite(FantacyThanksForVisit.this);
            }
        });
        game13Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FantasyStartActivity.openWebsite(FantacyThanksForVisit.this);
            }
        });
        game14Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FantasyStartActivity.openWebsite(FantacyThanksForVisit.this);
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the same task
                // affinity, which leaves the app.
                FantacyThanksForVisit.this.finishAffinity();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "No" calls onBackPressed directly, so it takes the same path as the system back
                // key: the ad manager and then finish().
                FantacyThanksForVisit.this.onBackPressed();
            }
        });





        // ****************** Load Native ADS **************//

        NativeAds.loadNativeAd(FantacyThanksForVisit.this, findViewById(R.id.top_native), findViewById(R.id.top_fb), findViewById(R.id.ad_txt));
        // Each ad call is given an AdMob container, a second native container and a label view,
        // all looked up from the layout here.
        NativeBannerAds.loadAdMobNativeBanner(FantacyThanksForVisit.this, findViewById(R.id.botm_banner), findViewById(R.id.fb_native_banner), findViewById(R.id.ad_txt_bann));
    }

    @Override
    public void onBackPressed() {
        InterstitialAdManager adManager = new InterstitialAdManager();
        // Every listener callback is empty, so nothing in this activity reacts to ad events; only
        // the destination class is acted on by the manager.
        adManager.showInterstitial(FantacyThanksForVisit.this, FantasyRateingActivity.class, new InterstitialAdManager.AdEventListener() {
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
        // finish() runs as soon as showInterstitial returns, whatever the ad's outcome.
        finish();
    }
}
