/*
 * Runs a JDK HttpServer on a free loopback port and records every request URI. It answers /img2
 * with a generated 7x3 PNG and every other path with body under status, both of which a test may
 * change before starting a screen. The reader gets its URL as an intent extra, and the team screen
 * gets a GameItem. Replies arrive on worker threads and post to the paused main looper, so waitFor
 * alternates real sleeps with looper idles. The last test checks PushPreferences on its own.
 */
package prediction.fantasy.my11circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.htmltext.HtmlImageGetter;
import app.htmltext.PushPreferences;
import app.model.GameItem;

import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyGlTeamActivity;
import prediction.fantasy.my11circle.AppData.FantacyActivitys.FantasyPageViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 14 to 16: the page reader and the team screen, served by a local HTTP server on 127.0.0.1,
 * and the preferences.
 */
public class ContentScreensTest extends ScreenTestSupport {
    /**
     * A feed entry whose fields are wrapped in objects keyed $t. The reader's expected date
     * matches the updated field rather than published.
     */
    private static final String PAGE = "{\"entry\": {\"id\": {\"$t\": \"page-1\"}, \"title\": {\"$t\": \"Match preview\"},"
            + " \"content\": {\"$t\": \"<p>Team news</p><a href=\\\"https://quiz.example/x\\\">Read more</a><img src=\\\"https://docs.example/glteam.png\\\">\"},"
            + " \"published\": {\"$t\": \"2024-03-05T10:15:00.000+05:30\"}, \"updated\": {\"$t\": \"2024-03-06T23:50:00.000+05:30\"}}}";
    /**
     * The server thread adds to this list while the test thread reads it, hence a copy-on-write
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Read by the server thread on every request, so a test must set it before the screen sends
     * its request.
     */
    private String body = PAGE;
    private int status = 200;

    @Before
    public void startServer() throws IOException {
        // Port 0 asks for any free port, and backlog 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(exchange.getRequestURI().toString());
                // getPath excludes the query, so any query on /img2 still gets the image.
                byte[] answer = exchange.getRequestURI().getPath().equals("/img2") ? png() : body.getBytes("UTF-8");
                // The length is exact, and status applies to the image answer too.
                exchange.sendResponseHeaders(status, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 7x3 image. Its width of 7 is what later proves a bitmap came from this server.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Volley and Picasso answer on their own threads and post to the paused main looper.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus a 10 ms idle, about five seconds of real time.
        // The final assert fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.met(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(condition.met());
    }

    private interface Condition {
        boolean met();
    }

    private FantasyPageViewActivity startReader() {
        // The reader appends the query itself: the path requested is /feeds/home and the log shows
        // ?alt=json added.
        return start(FantasyPageViewActivity.class, new Intent(app, FantasyPageViewActivity.class).putExtra("url", url("/feeds/home")));
    }

    @Test
    public void pageReaderShowsThePageWithLinksAndImagesAndRefreshes() throws Exception {
        final FantasyPageViewActivity reader = startReader();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return reader.titleView.getText().length() > 0;
            }
        });
        // Exactly one request so far; starting the screen must not fetch twice.
        assertEquals(Arrays.asList("/feeds/home?alt=json"), requests);
        assertEquals("Match preview", reader.titleView.getText().toString());
        assertEquals("06 Mar 2024", reader.page.date);
        Spanned content = (Spanned) reader.contentView.getText();
        assertTrue(content.toString().contains("Team news"));
        // The content's anchor has become a URLSpan that keeps its href.
        assertEquals("https://quiz.example/x", content.getSpans(0, content.length(), URLSpan.class)[0].getURL());
        final ImageSpan image = content.getSpans(0, content.length(), ImageSpan.class)[0];
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return ((HtmlImageGetter.ResizingDrawable) image.getDrawable()).drawable != null;
            }
        });

        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called as a swipe would call it.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(reader.refreshLayout, "mListener");
        refresh.onRefresh();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // A refresh sends one more request to the same URL.
                return requests.size() == 2;
            }
        });
    }

    @Test
    public void pageReaderOfflineShowsABlankAndSendsNothing() throws Exception {
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FantasyPageViewActivity reader = startReader();
        // Sleeps in real time in case a request went out on a worker thread, then idles. The
        // content shown is a single space.
        Thread.sleep(200);
        idle(10);
        assertEquals(" ", reader.contentView.getText().toString());

        // Set first, so that the assertion below shows the refresh handler clears it even when
        // nothing is sent.
        reader.refreshLayout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(reader.refreshLayout, "mListener");
        refresh.onRefresh();
        assertFalse(reader.refreshLayout.isRefreshing());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void pageReaderStopsRefreshingWhenTheServerFails() throws Exception {
        // The failure path must clear the refresh spinner and leave page unset.
        status = 500;
        final FantasyPageViewActivity reader = startReader();
        reader.refreshLayout.setRefreshing(true);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return !reader.refreshLayout.isRefreshing();
            }
        });
        assertNull(reader.page);
    }

    @Test
    public void pageReaderKeepsItsScreenWhenTheAnswerIsNotAPage() throws Exception {
        // A body that is not the expected JSON: the reader keeps its empty title and no page.
        body = "<html>not a page</html>";
        FantasyPageViewActivity reader = startReader();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return requests.size() == 1;
            }
        });
        // The extra wait after the request gives any late result time to post before the checks.
        Thread.sleep(200);
        idle(10);
        assertEquals("", reader.titleView.getText().toString());
        assertNull(reader.page);
    }

    private FantasyGlTeamActivity startTeam(long deadline) {
        GameItem item = new GameItem();
        item.title = "title";
        // The text before the pipe is shown after the title and a colon, giving "title:Remark".
        item.info = "Remark|x";
        // The deadline is carried as epoch milliseconds in a string.
        item.endTime = String.valueOf(deadline);
        // The log checks below show that the screen fetches only the second of these.
        item.images = Arrays.asList(url("/img1"), url("/img2"));
        return start(FantasyGlTeamActivity.class, new Intent(app, FantasyGlTeamActivity.class).putExtra("item", item));
    }

    @Test
    public void teamScreenCountsDownToTheDeadlineAndReloadsTheTeamImage() throws Exception {
        // The deadline is 3 s ahead. One second of idling must change the countdown text, and
        // three more pass the deadline.
        final FantasyGlTeamActivity team = startTeam(System.currentTimeMillis() + 3000);
        assertEquals("title:Remark", team.titleText.getText().toString());
        String first = team.timeText.getText().toString();
        idle(1000);
        assertNotEquals(first, team.timeText.getText().toString());
        idle(3000);
        assertEquals("🕒 Deadline End", team.timeText.getText().toString());

        waitFor(new Condition() {
            @Override
            public boolean met() {
                return team.proTeamImage.getDrawable() instanceof BitmapDrawable;
            }
        });
        // Clearing the image lets the next wait prove that the refresh button loaded it again.
        team.proTeamImage.setImageDrawable(null);
        team.refreshImage.performClick();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return team.proTeamImage.getDrawable() instanceof BitmapDrawable;
            }
        });
        // A width of 7 matches png(), so the bitmap came from /img2.
        assertEquals(7, ((BitmapDrawable) team.proTeamImage.getDrawable()).getBitmap().getWidth());
        assertTrue(requests.contains("/img2"));
        assertFalse(requests.contains("/img1"));
    }

    @Test
    public void teamScreenStopsItsCountdownWhenClosed() {
        FantasyGlTeamActivity team = startTeam(System.currentTimeMillis() + 10000);
        // Index 0 is this screen, the only one started. Removing it keeps @After from closing it a
        // second time, and 11 s after the 10 s deadline the text must not have reached its end.
        controllers.remove(0).pause().stop().destroy();
        idle(11000);
        assertNotEquals("🕒 Deadline End", team.timeText.getText().toString());
    }

    @Test
    public void teamScreenPastTheDeadlineShowsItsEndAtOnce() {
        // With the deadline already passed, the end text and colorDead are set during setup, with
        // no idling.
        FantasyGlTeamActivity team = startTeam(System.currentTimeMillis() - 1000);
        TextView time = team.timeText;
        assertEquals("🕒 Deadline End", time.getText().toString());
        assertEquals(team.getResources().getColor(R.color.colorDead), time.getCurrentTextColor());
    }

    @Test
    public void preferencesKeepTheTabValueAndReadTheDeviceId() {
        // Clears the static singleton so that getInstance builds one for this test's application.
        PushPreferences.instance = null;
        PushPreferences preferences = PushPreferences.getInstance(app);
        assertEquals("All", preferences.getTabValue());
        preferences.setTabValue("Cricket");
        // A separate instance reads the new value, so it was written to shared preferences and not
        // only held in memory.
        assertEquals("Cricket", new PushPreferences(app).getTabValue());
        // Written straight to the "PushPreferences" file after the instance exists. getDevId must
        // read the file each time to see it.
        app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit().putString("dev_id", "device-1").commit();
        assertEquals("device-1", preferences.getDevId());
    }
}
