/*
 * Checks how the cleaner's notification manager posts and refreshes its notifications, using the
 * shadow NotificationManager to look up what was posted by tag and id. The function entries are
 * rebound on a schedule kept as a timestamp in the "sp_table_config" preference table, and the
 * tests rewind that timestamp to make time appear to pass. They also cover the junk-clean
 * notification, posted under its own tag and id, the config and data-saver conditions that stop
 * it, and the ten-minute limit on re-posting under a new id.
 */
package com.lorvaria.cleaner.widget.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.time.Duration;

import unnamed.SpStorage;
import unnamed.SpWriter;
import unnamed.TrackingManager;

@RunWith(RobolectricTestRunner.class)
public class NewNotificationManagerTest {

    /**
     * Preference key under which the manager stores when it last bound the function entries; tests
     * write it back in time to fake elapsed hours.
     */
    private static final String KEY = "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Reads that timestamp from the same table the schedule test clears, giving 0 when nothing is
     * stored yet.
     */
    private long lastFuncTime() {
        return new SpStorage.Table("sp_table_config").getLong(KEY, 0L);
    }

    private Notification junkNotification(NewNotificationManager manager) {
        // The junk-clean notification is posted under the resident tag plus "1" and id notifyId +
        // 1, so a null result means it was never posted.
        return notifications.getNotification(manager.tag + "1", manager.notifyId + 1);
    }

    @Test
    public void appStartPostsResidentNotification() {
        // No refresh is called here, so the notification must already have been posted when the
        // singleton was first created during app start.
        NewNotificationManager manager = NewNotificationManager.getInstance();
        Notification notification = notifications.getNotification(manager.tag, manager.notifyId);
        assertTrue(notification.contentView instanceof NotificationViewNew);
        // FLAG_NO_CLEAR keeps the notification in place when the user clears all notifications.
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
    }

    @Test
    public void functionEntriesAreBoundAtFirstRefreshThenEverySixHours() {
        // Emptying the table makes the stored time 0, so the first refresh counts as due and binds
        // the entries.
        SPUtils.getInstance("sp_table_config").clear();
        NewNotificationManager manager = new NewNotificationManager();
        manager.refreshNotification(false);
        assertTrue(lastFuncTime() > 0);
        TextView name = manager.notificationView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_fun_name2);
        assertEquals("手机加速", name.getText().toString());

        long hour = Duration.ofHours(1).toMillis();
        // One hour ago is inside the six-hour window, so this refresh must leave the timestamp
        // alone, and it stays at least an hour old.
        SpWriter.putLong(KEY, System.currentTimeMillis() - hour);
        manager.refreshNotification(false);
        assertTrue(System.currentTimeMillis() - lastFuncTime() >= hour);

        // Seven hours ago is past the window, so this refresh rewrites the timestamp to now and
        // the gap drops below an hour.
        SpWriter.putLong(KEY, System.currentTimeMillis() - 7 * hour);
        manager.refreshNotification(false);
        assertTrue(System.currentTimeMillis() - lastFuncTime() < hour);

        // a rebuilt view shows the entries at once, within the six hours
        manager.refreshNotification(true);
        // The view rebuilt by refreshNotification(true) carries the entry label even though the
        // stored timestamp is still fresh.
        name = manager.notificationView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_fun_name2);
        assertEquals("手机加速", name.getText().toString());
    }

    @Test
    public void junkCleanNotificationOpensTheJunkCleanPage() {
        NewNotificationManager manager = new NewNotificationManager();
        manager.showJunkCleanNotification();
        assertNotNull(junkNotification(manager));
        // FLAG_NO_CREATE only returns a PendingIntent that already exists for request code
        // notifyId + 1 and this intent, so finding one shows the notification registered its tap
        // action.
        PendingIntent tap = PendingIntent.getActivity(app, manager.notifyId + 1,
                new Intent(app, NewJunkCleanActivity.class), PendingIntent.FLAG_NO_CREATE);
        assertEquals(NewJunkCleanActivity.class.getName(),
                shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void junkCleanNotificationHonoursConfigAndNetwork() {
        NewNotificationManager manager = new NewNotificationManager();
        // TrackingManager is a singleton, so the finally block puts the flag back whatever happens
        // and later tests see the normal config.
        TrackingManager.getInstance().getConfig().blocked = true;
        try {
            manager.showJunkCleanNotification();
        } finally {
            TrackingManager.getInstance().getConfig().blocked = false;
        }
        assertNull(junkNotification(manager));

        // Turning on background-data restriction (Data Saver) is the second condition that must
        // suppress the junk-clean notification.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        manager.showJunkCleanNotification();
        assertNull(junkNotification(manager));
    }

    // The refresh action is hidden (""), so ActionReceiver returns at its empty-action check before
    // refresh2; its ten-minute rule is driven here directly.
    @Test
    public void refreshRepostsUnderNextIdAtMostEveryTenMinutes() throws Exception {
        NewNotificationManager manager = new NewNotificationManager();
        // refresh2 is private, so it is reached through reflection and opened with setAccessible.
        Method refresh = NewNotificationManager.class.getDeclaredMethod("refresh2");
        refresh.setAccessible(true);
        int first = manager.notifyId;
        // A first refresh posts a notification, so the reflective call below has one to replace.
        manager.refreshNotification(false);

        refresh.invoke(manager);
        // The call moves to the next id, reposts under that id and its string as tag, and the old
        // notification is gone.
        assertEquals(first + 1, manager.notifyId);
        assertNotNull(notifications.getNotification(String.valueOf(first + 1), first + 1));
        assertNull(notifications.getNotification(String.valueOf(first), first));

        // A second call straight away falls inside ten minutes, so notifyId does not move.
        refresh.invoke(manager);
        assertEquals(first + 1, manager.notifyId);

        // Moving the stored refresh time back by ten minutes makes the next call count as past the
        // limit, so the id advances again.
        manager.lastRefreshTime -= Duration.ofMinutes(10).toMillis();
        refresh.invoke(manager);
        assertEquals(first + 2, manager.notifyId);
    }
}
