package app.ui;

import android.view.View;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyGlTeamActivity;

/**
 * The team screen's refresh control: loads the team image again.
 */
public class RefreshClickListener implements View.OnClickListener {
    public FantasyGlTeamActivity activity;

    public RefreshClickListener(FantasyGlTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadTeamImage();
    }
}
