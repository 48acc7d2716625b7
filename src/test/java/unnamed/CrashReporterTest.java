/*
 * Runs CrashReporter.handleCrash under Robolectric and checks its side effects: which page it
 * starts, the crash files, the last tracked time kept in PrefsStore, an alert posted over HTTP and
 * an event sent by SensorsFlushTask. crashDir recomputes the folder the reporter writes to, so
 * tests can seed and count crash files there. Local HttpServer instances capture request bodies so
 * the tests can decode and check what was sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.sun.net.httpserver.HttpServer;
import com.xmiles.crash.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The reporter's crash dir. */
    public static File crashDir() {
        Application app = RuntimeEnvironment.getApplication();
        File base = SDCardUtils.isSDCardEnableByEnvironment() && app.getExternalFilesDir(null) != null
                ? app.getExternalFilesDir(null) : app.getFilesDir();
        return new File(base, "crash");
    }

    @Test
    public void crashPageOpensWithTheText() {
        // With the crash page enabled and no intent passed in, handleCrash must open CrashActivity
        // by itself.
        PrefsStore.prefs().edit().putBoolean("crash_activity_enabled", true).commit();
        CrashReporter.INSTANCE.handleCrash(app, "trace", null);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), page.getComponent().getClassName());
        // The page is built from the intent that was started so it receives the text; the text
        // sits in a TextView inside the ScrollView at the root of content.
        Activity activity = Robolectric.buildActivity(CrashActivity.class, page).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ScrollView scroll = (ScrollView) content.getChildAt(0);
        assertEquals("trace", ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void emptyTextStoresNothing() {
        CrashReporter.INSTANCE.handleCrash(app, "", new Intent(app, CrashActivity.class));
        // a crash without text (no throwable) leaves no crash file
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), null);

        // Empty text neither starts the given intent nor records a tracked time; listFiles returns
        // null because the crash folder was never created.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0L, PrefsStore.getLong("key_crash_info"));
        assertNull(crashDir().listFiles());
    }

    @Test
    public void restartsFinishesOpenPagesAndTracks() throws Exception {
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        Intent launch = new Intent(app, CrashActivity.class);
        CrashReporter.INSTANCE.handleCrash(app, "trace", launch);

        // The intent passed in is started as is and gains FLAG_ACTIVITY_NEW_TASK, which starting
        // an activity from outside an activity context requires.
        assertEquals(launch, shadowOf(app).getNextStartedActivity());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Activities already open are finished as part of the restart.
        assertTrue(open.isFinishing());
        assertTrue(PrefsStore.getLong("key_crash_info") > 0);

        // the flush posts the tracked event to the analytics server (sensors_server_url)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Single-element array so the handler lambda can hand the body back to the test.
        String[] body = new String[1];
        CountDownLatch posted = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 38717), 0);
        server.createContext("/sa", exchange -> {
            body[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            posted.countDown();
        });
        server.start();
        try {
            // the SDK stores the event on its own thread: flush until it is sent
            for (int i = 0; i < 50 && posted.getCount() > 0; i++) {
                // Each round runs the flush and waits up to 200 ms; 50 rounds give the event about
                // 10 seconds to arrive.
                SensorsFlushTask.INSTANCE.run();
                posted.await(200, TimeUnit.MILLISECONDS);
            }
        } finally {
            server.stop(0);
        }
        // The body is form encoded: everything after the 10 characters of "data_list=" is
        // URL-decoded into Base64, which decodes to gzip bytes holding a JSON array whose first
        // element is the tracked event.
        String list = URLDecoder.decode(body[0].substring(body[0].indexOf("data_list=") + 10), "UTF-8");
        org.json.JSONObject event = new org.json.JSONArray(new String(new GZIPInputStream(new ByteArrayInputStream(
                Base64.getDecoder().decode(list))).readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
        assertEquals("app_activity", event.getString("event"));
        assertEquals("trace", event.getJSONObject("properties").getString("action_name"));
        // The event's activity_type carries the product number from AppConfig.
        assertEquals(AppConfig.instance.productNumber, event.getJSONObject("properties").getString("activity_type"));
    }

    @Test
    public void tenCrashesTodaySendTheAlertAndArePruned() throws Exception {
        // Same date pattern the crash file names use, so these ten files count as today's crashes.
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        File dir = crashDir();
        for (int i = 0; i < 10; i++) {
            FileIOUtils.writeFileFromString(new File(dir, "crash_" + i + "_" + today), "old");
        }
        // A file dated in another day, which must survive the pruning.
        File older = new File(dir, "crash_2000_01_01");
        FileIOUtils.writeFileFromString(older, "old");
        String[] body = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 38714), 0);
        server.createContext("/crash", exchange -> {
            body[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The alert must be posted before handleCrash returns, since the server is stopped
            // right after.
            CrashReporter.INSTANCE.handleCrash(app, "trace", null);
        } finally {
            server.stop(0);
        }

        // The alert is a text message whose content holds the product number and ends with the
        // trace, mentioning nobody and not everyone.
        JSONObject alert = JSONObject.parseObject(body[0]);
        assertEquals("text", alert.getString("msgtype"));
        String content = alert.getJSONObject("text").getString("content");
        assertTrue(content.contains(AppConfig.instance.productNumber) && content.endsWith("trace"));
        assertEquals(0, alert.getJSONObject("at").getJSONArray("atMobiles").size());
        assertFalse(alert.getJSONObject("at").getBooleanValue("isAtAll"));
        // Only the older file remains: all ten of today's files are removed and no file for this
        // crash is left behind.
        assertEquals(1, dir.listFiles().length);
        assertTrue(older.exists());
    }

    @Test
    public void crashWithinTwoMinutesOfTheLastTrackedIsNotTracked() {
        // One minute ago, inside the two-minute window.
        long last = System.currentTimeMillis() - 60_000L;
        PrefsStore.putLong("key_crash_info", last);
        CrashReporter.INSTANCE.handleCrash(app, "trace", null);

        // The stored time is unchanged, showing this crash was not tracked.
        assertEquals(last, PrefsStore.getLong("key_crash_info"));
    }
}
