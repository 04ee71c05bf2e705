/*
 * Checks that analytics reach three places. The app is started on Wi-Fi with storage mounted, the
 * second bottom tab is opened and a category is tapped. The backend's /sa query endpoint is then
 * polled until the click event arrives, and the page-browse events are checked for the expected
 * page names. The log producer's file is read line by line, each line a JSON object whose
 * properties are a nested JSON string. Finally the rolling log directory must contain the
 * upload-success marker. The helpers set up the device, find the category row in the view tree,
 * and query the events received.
 */
package com.ixrotix.panda.market.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.logger.AppLogger;
import app.user.UserConfig;

/**
 * From the app's start, a page view and a click reach the analytics SDK (uploaded to the stand-in's /sa), the
 * log producer's local file and the app's rolling log file.
 */
@RunWith(BackendRunner.class)
public class AnalyticsJobTest {

    @Test
    public void aPageViewAndAClickReachTheAnalyticsServerTheLogProducerAndTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This must run before launch so the logger and connectivity state are in place when the
        // app starts.
        onWifiWithStorage(app);
        UserConfig.getInstance().setToken("token-analytics-job");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        // Tab index 1 opens the category page that lists the category names.
        bar.getTabList().get(1).performClick();
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Snacks & Drinks"));
        categoryItem(main, "Snacks & Drinks").performClick();

        // The SDK uploads its queue every 15 s of app time.
        JSONArray clicks = new JSONArray();
        // Stops as soon as one click event has arrived; after 400 steps with none, `clicks` stays
        // empty and the size check fails.
        for (int i = 0; i < 400 && clicks.isEmpty(); i++) {
            host.step();
            clicks = received("first_category_click");
        }
        assertEquals(1, clicks.size());
        assertEquals("Snacks & Drinks", clicks.getJSONObject(0).getJSONObject("properties").getString("category_name"));
        boolean categoryPageSeen = false;
        for (Object event : received("page_browse")) {
            JSONObject properties = ((JSONObject) event).getJSONObject("properties");
            // The or-assignment keeps the flag true once any event has the expected page name and
            // source page.
            categoryPageSeen |= "分类页".equals(properties.getString("page_name")) && "首页".equals(properties.getString("source_page_name"));
        }
        assertTrue(categoryPageSeen);

        // The log producer keeps each event as one line: its fields, with the properties as a JSON string.
        boolean clickLogged = false;
        boolean pageLogged = false;
        // Each line of the producer's file is one event.
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "sls-producer/frontend-tracking-uk-tracking-log.log").toPath())) {
            JSONObject log = JSON.parseObject(line);
            // The properties field holds a JSON string, so it is parsed a second time.
            JSONObject properties = JSON.parseObject(log.getString("properties"));
            clickLogged |= "first_category_click".equals(log.getString("event")) && "Snacks & Drinks".equals(properties.getString("category_name"));
            pageLogged |= "page_browse".equals(log.getString("event")) && "分类页".equals(properties.getString("page_name"));
        }
        assertTrue(clickLogged);
        assertTrue(pageLogged);

        File logDir = AppLogger.getLogDir(app, "log");
        // getLogDir can return null, and the loop below would then throw, so this assert gives a
        // clearer failure.
        assertNotNull(logDir);
        StringBuilder logged = new StringBuilder();
        // Every file in the directory is joined, since the marker may be in any of the rolled
        // files.
        for (File file : logDir.listFiles()) {
            logged.append(Files.readString(file.toPath()));
        }
        assertTrue(logged.toString(), logged.toString().contains("isAliYunLogResultOk:true"));
    }

    /**
     * The host's part: the device is on Wi-Fi, the app holds the normal network-state permission, and its external
     * storage is mounted when the Application sets up its logger.
     */
    private static void onWifiWithStorage(Application app) {
        // The permission is granted so the app's network-state checks can read the connectivity
        // service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network Wi-Fi capabilities, so the app sees the device as on Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sets up the logger again now that storage is mounted, as the Application does.
        AppLogger.setupDebugLogger(app, AppConfig.getInstance().isDebug());
    }

    /** The item of the category panel that shows this name. */
    private static View categoryItem(Activity activity, String name) {
        for (View text : textViews(activity.getWindow().getDecorView(), name)) {
            View item = text;
            // Climbs from the matching text to the view whose parent is a RecyclerView, which is
            // the row itself.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            // Only a row of the category panel's adapter counts, so the same name shown elsewhere
            // is skipped.
            if (item.getParent() instanceof RecyclerView
                    && ((RecyclerView) item.getParent()).getAdapter() instanceof app.sale.category.tab.CategorySelectAdapter) {
                return item;
            }
        }
        throw new AssertionError("No category item " + name);
    }

    /**
     * Depth-first search that includes the root and returns matches in tree order, or an empty
     * list.
     */
    private static List<View> textViews(View view, String text) {
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /** The events of this name that the stand-in's analytics server has received. */
    static JSONArray received(String event) throws IOException {
        // The query endpoint returns the events of the given name that the server has received so
        // far.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("market.host") + "/stand-in/sa").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().fluentPut("event", event).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // Reads the events array from the data object of the reply.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getJSONArray("events");
        }
    }
}
