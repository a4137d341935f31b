package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.squareup.picasso.Picasso;

import app.ui.DeadlineCountDownTimer;
import app.ui.RefreshClickListener;
import app.ui.ShimmerClickListener;
import app.model.GameItem;

import app.ads.AdCallback;
import app.ads.NativeBannerAds;

import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyHelper;
import prediction.fantasy.my11circle.R;

/**
 * Shows one GameItem from the "item" extra: its title with the remark, the pro team image and a
 * deadline countdown.
 */
public class FantasyGlTeamActivity extends AppCompatActivity {

    public TextView titleText, timeText;
    public ImageView proTeamImage, refreshImage;
    public GameItem gameItem;
    public static final int DEFAULT_VALUE = 0;
    public CountDownTimer countDownTimer;
    public ShimmerTextView gameShimmerText;

    /**
     * Sends this click through onBackPressed so the same ad callback and finish run.
     */
    public void Back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onAdFinished() {
                FantasyHelper.loadAdMobInterstitial(FantasyGlTeamActivity.this);
            }
        };

        // finish() follows as soon as showAdMobInterstitial returns. The onAdFinished callback may
        // fire after this activity has finished.
        FantasyHelper.showAdMobInterstitial(FantasyGlTeamActivity.this, adCallback);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        int statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary);
        window.setStatusBarColor(statusBarColor);

        setContentView(R.layout.fantasy_activity_gl_team);


        // Retrieve the GameItem object from the intent extras
        Bundle extras = getIntent().getExtras();
        // Without the "item" extra, no views are bound and gameItem stays null; only the banner
        // below is loaded.
        if (extras != null && extras.containsKey("item")) {
            gameItem = extras.getParcelable("item");

            // Initialize the layout components
            titleText = findViewById(R.id.tv_title);
            timeText = findViewById(R.id.time);
            proTeamImage = findViewById(R.id.ivProTeam);
            refreshImage = findViewById(R.id.ivRefresh);
            gameShimmerText = findViewById(R.id.game_3);


            Shimmer shimmerLib = new Shimmer();
            shimmerLib.start(gameShimmerText);

            gameShimmerText.setOnClickListener(new ShimmerClickListener(this));

            refreshImage.setOnClickListener(new RefreshClickListener(this));


            // Load the pro team image
            loadTeamImage();


            String info = gameItem.info;
            try {
                // The pipe is escaped because split takes a regex. "abc|x" gives "abc", and info
                // with no pipe is used whole.
                String[] infoArray = info.split("\\|");

                String remark_under_glteam = infoArray[0];

                String titleTextValue = gameItem.title + ":" + remark_under_glteam;
                titleText.setText(titleTextValue);
            } catch (Exception e) {
                // Reached when info is null and split throws. String concatenation then shows the
                // remark as "null".
                String titleTextValue = gameItem.title + ":" + info;
                titleText.setText(titleTextValue);
            }




            try {
                // Check if the end time is available
                if (gameItem.endTime != null) {
                    // Extract the end time from the GameItem object
                    Long endTime = Long.valueOf(gameItem.endTime);

                    // Calculate the time remaining in milliseconds
                    Long timeRemaining = endTime - System.currentTimeMillis();


                    // Reads the clock again, so the remaining time can differ by a few ms from
                    // timeRemaining.
                    if (endTime > System.currentTimeMillis()) {
                        // Set the text color to a predefined color
                        timeText.setTextColor(getResources().getColor(R.color.colorActive));

                        // Cancel any existing CountDownTimer before starting a new one
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // Create and start a new CountDownTimer instance
                        countDownTimer = new DeadlineCountDownTimer(FantasyGlTeamActivity.this, timeRemaining, 1000).start();
                    } else {
                        timeText.setText("🕒 Deadline End");
                        // Set the text color to a predefined color
                        timeText.setTextColor(getResources().getColor(R.color.colorDead));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        NativeBannerAds.loadAdMobNativeBanner(FantasyGlTeamActivity.this, findViewById(R.id.botm_banner), findViewById(R.id.fb_native_banner), findViewById(R.id.ad_txt_bann));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void loadTeamImage() {

        if(FantasyHelper.isNetworkConnected(FantasyGlTeamActivity.this)){
            // Needs at least two entries in images, since index 1 is the second one. A shorter
            // list throws outside any try. The load only happens when the network is connected.
            Picasso.get().load(gameItem.images.get(1))
                    .into(proTeamImage, null);
        }

    }
}
