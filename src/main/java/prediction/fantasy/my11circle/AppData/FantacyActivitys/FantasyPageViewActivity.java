/*
 * Shows one remote page. onCreate reads the "url" extra, builds an ApiClient that reports back to
 * this activity, and calls loadPage, which is also the refresh path. When a JSON reply arrives,
 * onResponse parses it with Gson into a PageResponse, parsePage turns its entry into a Page, and
 * showContent renders the title and HTML body. The page field carries data from onResponse to
 * showContent.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import app.data.Page;
import app.htmltext.HtmlImageGetter;
import app.htmltext.PushPreferences;
import app.listeners.PageRefreshListener;
import app.model.DateItem;
import app.model.PageEntry;
import app.model.PageResponse;
import app.network.ApiCallback;
import app.network.ApiClient;

import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyHelper;
import prediction.fantasy.my11circle.R;

public class FantasyPageViewActivity extends AppCompatActivity implements ApiCallback {
    public TextView titleView, contentView;

    public static final int initialValue = 0;
    /**
     * Stays null when the intent has no extras or no "url" key.
     */
    public String pageUrl;
    public SwipeRefreshLayout refreshLayout;
    public ApiClient apiClient;
    /**
     * Set only by onResponse, just before showContent reads it; showContent needs it non-null.
     */
    public Page page;
    public HtmlImageGetter imageGetter;

    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fantasy_activity_page_view);

        ImageView bgImageView = findViewById(R.id.iv_bg);
        // The activity is both the context and the ApiCallback, so every reply lands in onResponse
        // or onError below.
        apiClient = new ApiClient(this, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("url")) {
                pageUrl = extras.getString("url");
                extras.getString("title");
            }
        }

        PushPreferences.getInstance(this).context.getSharedPreferences("PushPreferences", MODE_PRIVATE)
                .getBoolean("is_dev", false);

        Picasso.get().load(R.drawable.screen_bg).into(bgImageView, null);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        refreshLayout = findViewById(R.id.swipe_refresh);
        // Bound to contentView so images referenced in the HTML body are fetched for that view; it
        // must exist before showContent runs.
        imageGetter = new HtmlImageGetter(contentView, this);
        // Pull-to-refresh goes through PageRefreshListener. The spinner is cleared in showContent,
        // onError and offline.
        refreshLayout.setOnRefreshListener(new PageRefreshListener(this));
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadPage() {
        // Checks connectivity first, so a pull-to-refresh while offline never leaves a pending
        // request.
        if (FantasyHelper.isNetworkConnected(FantasyPageViewActivity.this)) {
            // Appending "?alt=json" makes the reply JSON for Gson. Request code 1 is echoed back
            // as the code argument, which neither handler checks.
            apiClient.request(pageUrl + "?alt=json", 1, true);
        } else {
            // With no request sent, content becomes a single space and the refresh spinner stops.
            contentView.setText(" ");
            refreshLayout.setRefreshing(false);
        }
    }

    public final void showContent() {
        titleView.setText(page.title);
        Spanned spannedContent;
        // The flags overload of Html.fromHtml exists only from API 24 (N). FROM_HTML_MODE_LEGACY
        // keeps the spacing of the older call, so both branches render alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            spannedContent = Html.fromHtml(page.content, Html.FROM_HTML_MODE_LEGACY, imageGetter, null); // for 24 api and more
        else
            spannedContent = Html.fromHtml(page.content, imageGetter, null);// or for older api
        contentView.setText(spannedContent);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());// this is how you get clickable links
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(VolleyError error, int code) {
        // Only stops the spinner: the title and content already shown stay as they were.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String response, int code) {
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            // The reply must hold a top-level entry object. If parsing throws, the exception is
            // logged, page keeps its earlier value, and nothing is redrawn.
            PageEntry pageRootItem = builder.create().fromJson(response, PageResponse.class).getEntry();
            page = parsePage(pageRootItem);
            showContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies id, title, date and content out of the entry. Any null part, or a date list shorter
     * than two, throws inside the try. In that case the partly filled Page is dropped and an empty
     * Page is returned, so the caller never receives null.
     */
    public final Page parsePage(PageEntry pageRoot) {
        try {
            Page page = new Page();

            page.id = pageRoot.getId().getText();

            page.title = pageRoot.getTitle().getText();

            // Index 1 takes the second date entry, not the first. A list with one date throws
            // IndexOutOfBoundsException and falls through to the empty Page.
            DateItem date = pageRoot.getDates().get(1);
            page.date = FantasyHelper.formatFeedDate(date.getValue());

            page.content = pageRoot.getContent().getText();
            return page;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Page();
    }


}
