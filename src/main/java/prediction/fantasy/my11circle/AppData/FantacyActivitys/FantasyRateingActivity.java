/*
 * Rating and thank-you screen. A shimmer animation runs on four text views, and each of them calls
 * FantasyStartActivity.openWebsite, sharing that class's static click counter. The yes and no
 * buttons are handed to listener classes, and native and native-banner ads fill the top and bottom
 * slots. A back press asks InterstitialAdManager for an interstitial and then finishes this
 * activity.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.NativeBannerAds;
import app.listeners.RateNoClickListener;
import app.listeners.RateYesClickListener;

import prediction.fantasy.my11circle.R;

public class FantasyRateingActivity extends AppCompatActivity {
    public Button btnYes, btnNo;
    public ShimmerTextView game1Text,game2Text,game3Text,game4Text;

    @Override
    public void onBackPressed() {

        InterstitialAdManager adManager = new InterstitialAdManager();
        // This activity's own class is passed as the target, and every callback is empty, so ad
        // outcomes change nothing here. finish() runs as soon as showInterstitial returns.
        adManager.showInterstitial(FantasyRateingActivity.this, FantasyRateingActivity.class, new InterstitialAdManager.AdEventListener() {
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
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; Android throws an
        // AndroidRuntimeException if it is called afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fantasy_thanks_act);

        btnNo = findViewById(R.id.btn_no);
        btnYes = findViewById(R.id.btn_yes);
        game1Text = findViewById(R.id.game_1);
        game2Text = findViewById(R.id.game_2);
        game3Text = findViewById(R.id.game_3);
        game4Text = findViewById(R.id.game_4);

        // One Shimmer instance drives all four views.
        Shimmer fx = new Shimmer();
        fx.start(game1Text);
        fx.start(game2Text);
        fx.start(game3Text);
        fx.start(game4Text);

        game1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these clicks advances FantasyStartActivity.clickCount, which decides the
                // branch taken inside openWebsite.
                FantasyStartActivity.openWebsite(FantasyRateingActivity.this);
            }
        });
        game2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyRateingActivity.this);
            }
        });
        game3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyRateingActivity.this);
            }
        });
        game4Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyStartActivity.openWebsite(FantasyRateingActivity.this);
            }
        });

        // The answer handling lives in the listener classes; each receives this activity.
        btnNo.setOnClickListener(new RateNoClickListener(this));
        btnYes.setOnClickListener(new RateYesClickListener(this));

        // Each loader gets a native container, an alternate container and a label view. These ids
        // must exist in fantasy_thanks_act, or findViewById hands the loader null.
        NativeAds.loadNativeAd(FantasyRateingActivity.this, findViewById(R.id.top_native), findViewById(R.id.top_fb), findViewById(R.id.ad_txt));

        NativeBannerAds.loadAdMobNativeBanner(FantasyRateingActivity.this, findViewById(R.id.botm_banner), findViewById(R.id.fb_native_banner), findViewById(R.id.ad_txt_bann));

    }
}
