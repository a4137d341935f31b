/*
 * CountDownTimer that writes the time left into the team screen's timeText on each tick. When it
 * ends, it writes a deadline-ended text in colorDead.
 */
package app.ui;

import android.os.CountDownTimer;

import java.util.Locale;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyGlTeamActivity;
import prediction.fantasy.my11circle.R;

/**
 * Counts down to the team screen's deadline in its timeText.
 */
public class DeadlineCountDownTimer extends CountDownTimer {
    public FantasyGlTeamActivity activity;

    public DeadlineCountDownTimer(FantasyGlTeamActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining whole seconds are split into hours, minutes and seconds. For example,
        // 3725000 ms gives 3725 s, shown as 01:02:05. Hours are not capped, so 100 hours shows as
        // 100.
        long seconds = millisUntilFinished / 1000;
        activity.timeText.setText(String.format(Locale.US, "🕒 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        activity.timeText.setText("🕒 Deadline End");
        activity.timeText.setTextColor(activity.getResources().getColor(R.color.colorDead));
    }
}
