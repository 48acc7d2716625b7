/*
 * Builds the ongoing notification's remote view: two function entries from NotifyFuncProvider,
 * each opened through a broadcast, and a memory-usage line. updateViews writes the current memory
 * share and schedules this object to run one minute later. run then asks NewNotificationManager,
 * on the main thread, to refresh the notification. Each updateViews call first cancels any pending
 * run, so at most one timer is waiting per view.
 */
package com.lorvaria.cleaner.widget.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;

import unnamed.CoinCounter;
import unnamed.NotifyFuncProvider;
import unnamed.StringResolver;

/**
 * 常驻通知的视图：内存占用和两个功能入口，每分钟刷新一次
 */
public class NotificationViewNew extends RemoteViews implements Runnable {

    /**
     * One minute in milliseconds, the delay before each refresh.
     */
    private static final long LOOP_INTERVAL = 60 * 1000L;

    /**
     * Both handlers use the main looper, so the timer and the refresh post run on the same thread.
     */
    public Handler loopHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int funBg2Res = R.drawable.notify_fun_bg;

    public NotificationViewNew(int layoutId) {
        super(CommonApp.getInstance().getContext().getPackageName(), layoutId);
        // 新建的视图马上带上当前的两个功能入口
        bindFuncItem(1, R.id.notify_bg_fun1, R.id.notify_fun_icon1, R.id.notify_fun_name1);
        bindFuncItem(2, R.id.notify_bg_fun2, R.id.notify_fun_icon2, R.id.notify_fun_name2);
        setImageViewResource(R.id.notify_fun_bg2, funBg2Res);
    }

    private void bindFuncItem(int index, int bgId, int iconId, int nameId) {
        NotifyFuncItem item = NotifyFuncProvider.getFuncItem(index);
        // The index doubles as the PendingIntent request code. That keeps the two entries' intents
        // distinct, so FLAG_UPDATE_CURRENT on one does not overwrite the other's extras.
        bindFuncClick(item.getPath(), bgId, item.getJumpRootKey(), index);
        setImageViewResource(iconId, item.getIcon());
        setTextViewText(nameId, item.getName());
    }

    /**
     * 到点后回到主线程重发常驻通知
     */
    @Override
    public void run() {
        mainHandler.post(() -> NewNotificationManager.getInstance().refreshNotification(false));
    }

    /**
     * 写上当前的内存占用，并排好下一次刷新
     */
    public void updateViews() {
        Context context = CommonApp.getInstance().getContext();
        setTextViewText(R.id.notify_memory, context.getString(R.string.notify_memory, CoinCounter.getMemoryPercentage()));
        // Removing first stops repeated calls from stacking several timers on the handler.
        loopHandler.removeCallbacks(this);
        loopHandler.postDelayed(this, LOOP_INTERVAL);
    }

    /**
     * 功能入口的点击发路由广播（RouterBroadcastReceiver 收），带上路径和跳转的 key
     */
    public void bindFuncClick(String path, int viewId, String jumpRootKey, int index) {
        Context context = CommonApp.getInstance().getContext();
        Intent intent = new Intent(StringResolver.decode(""));
        intent.putExtra("path", path);
        intent.putExtra("jumpRootKey", jumpRootKey);
        // From Android 12 targets, a PendingIntent must state whether it is mutable, and this one
        // is immutable; the extras travel with the broadcast.
        setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
