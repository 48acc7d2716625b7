package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sun.net.httpserver.HttpServer;
import com.xmiles.crash.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        PrefsStore.prefs().edit().putBoolean("crash_activity_enabled", true).commit();
        CrashReporter.INSTANCE.handleCrash(app, "trace", null);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), page.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CrashActivity.class, page).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ScrollView scroll = (ScrollView) content.getChildAt(0);
        assertEquals("trace", ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void emptyTextStoresNothing() {
        CrashReporter.INSTANCE.handleCrash(app, "", new Intent(app, CrashActivity.class));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0L, PrefsStore.getLong("key_crash_info"));
    }

    @Test
    public void restartsFinishesOpenPagesAndTracks() throws Exception {
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        SensorsDataAPI.startWithConfigOptions(app, new SAConfigOptions(""));
        CountDownLatch tracked = new CountDownLatch(1);
        org.json.JSONObject[] event = new org.json.JSONObject[1];
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            if ("app_activity".equals(name)) {
                event[0] = properties;
                tracked.countDown();
            }
            return false;
        });
        Intent launch = new Intent(app, CrashActivity.class);
        CrashReporter.INSTANCE.handleCrash(app, "trace", launch);

        assertEquals(launch, shadowOf(app).getNextStartedActivity());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(open.isFinishing());
        assertTrue(tracked.await(10, TimeUnit.SECONDS));
        assertEquals("trace", event[0].getString("action_name"));
        assertEquals(AppConfig.instance.productNumber, event[0].getString("activity_type"));
        assertTrue(PrefsStore.getLong("key_crash_info") > 0);
    }

    @Test
    public void tenCrashesTodaySendTheAlertAndArePruned() throws Exception {
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        File dir = crashDir();
        for (int i = 0; i < 10; i++) {
            FileIOUtils.writeFileFromString(new File(dir, "crash_" + i + "_" + today), "old");
        }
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
            CrashReporter.INSTANCE.handleCrash(app, "trace", null);
        } finally {
            server.stop(0);
        }

        JSONObject alert = JSONObject.parseObject(body[0]);
        assertEquals("text", alert.getString("msgtype"));
        String content = alert.getJSONObject("text").getString("content");
        assertTrue(content.contains(AppConfig.instance.productNumber) && content.endsWith("trace"));
        assertEquals(0, alert.getJSONObject("at").getJSONArray("atMobiles").size());
        assertFalse(alert.getJSONObject("at").getBooleanValue("isAtAll"));
        assertEquals(1, dir.listFiles().length);
        assertTrue(older.exists());
    }

    @Test
    public void crashWithinTwoMinutesOfTheLastTrackedIsNotTracked() {
        long last = System.currentTimeMillis() - 60_000L;
        PrefsStore.putLong("key_crash_info", last);
        CrashReporter.INSTANCE.handleCrash(app, "trace", null);

        assertEquals(last, PrefsStore.getLong("key_crash_info"));
    }
}
