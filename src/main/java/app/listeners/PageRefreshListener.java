package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyPageViewActivity;

/**
 * Pull to refresh on the page reader: loads the page again.
 */
public class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public FantasyPageViewActivity activity;

    public PageRefreshListener(FantasyPageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage();
    }
}
