/*
 * Settings screen. After inflating its layout, it wires a back control to the activity's own
 * onBackPressed and two text rows that open the About and privacy policy screens through
 * InterstitialAdManager. Both rows share one listener, and only the About row finishes this
 * screen, right after its request.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.ui.BackButtonListener;

import prediction.fantasy.my11circle.R;

/**
 * Settings screen with rows for About and the privacy policy. About's back re-opens this screen,
 * so it finishes when About opens; the privacy policy returns here by default.
 */
public class FantasyMainSettingActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView aboutText, privacyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_main_setting);

        // These lookups must come after setContentView, because before it findViewById finds no
        // views.
        backButton = findViewById(R.id.iv_back);
        aboutText = findViewById(R.id.about_us);
        privacyText = findViewById(R.id.privacy_policy);

        // The callbacks are empty; navigation happens inside InterstitialAdManager.
        final InterstitialAdManager.AdEventListener adEventListener = new InterstitialAdManager.AdEventListener() {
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
        };

        // BackButtonListener calls onBackPressed, so the on-screen back control behaves like the
        // system back key.
        backButton.setOnClickListener(new BackButtonListener(this));
        aboutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InterstitialAdManager().showInterstitial(FantasyMainSettingActivity.this, FantasyAboutUsActivity.class, adEventListener);
                // finish runs right after the request, without waiting for any ad to close.
                finish();
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InterstitialAdManager().showInterstitial(FantasyMainSettingActivity.this, FantasyPrivacyPolicyActivity.class, adEventListener);
            }
        });
    }
}
