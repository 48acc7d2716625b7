/*
 * Wraps the system NotificationManager. initNotification creates a channel from a WidgetConfig,
 * and postNotification and cancelNotification post or remove notifications keyed by tag and id.
 * getInstance builds a new helper on each call. Channels exist only from API 26, so below that
 * initNotification does nothing and posted notifications carry no channel id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知渠道的创建，通知的发送和取消
 */
public class NotificationHelper {

    private final NotificationManager manager;

    private NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance(Context context) {
        return new NotificationHelper(context);
    }

    /**
     * 建渠道：silent 时不响铃不振动，showBadge 决定桌面角标
     */
    public void initNotification(WidgetConfig config, boolean silent, boolean showBadge) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(config.channelId, config.channelName, config.importance);
            if (silent) {
                channel.setSound(null, null);
                channel.enableVibration(false);
            }
            channel.setShowBadge(showBadge);
            // If a channel with this id already exists, the system keeps that channel's earlier
            // sound, vibration and badge settings.
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * 在 config 的渠道上发通知：alertAgain 为 false 时只提醒第一次，ongoing 时划不掉
     */
    public void postNotification(String tag, int id, WidgetConfig config, Notification.Builder builder,
            boolean alertAgain, boolean ongoing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(config.channelId);
        }
        builder.setOnlyAlertOnce(!alertAgain);
        Notification notification = builder.build();
        if (ongoing) {
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
        // Posting again with the same tag and id replaces the shown notification;
        // cancelNotification needs the same pair.
        manager.notify(tag, id, notification);
    }

    public void cancelNotification(String tag, int id) {
        manager.cancel(tag, id);
    }
}
