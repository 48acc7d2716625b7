/*
 * Keeps one ongoing notification, built from a Notification.Builder and a NotificationViewNew
 * content view and posted through NotificationHelper under the current tag and notifyId. The
 * constructor registers two broadcast receivers, builds the builder, attaches the view and
 * initialises the channel from getWidgetConfig. refreshNotification reposts the notification, and
 * rebuilds the builder and view when forced or after more than 500 refreshes. ActionReceiver
 * triggers refresh2, which runs at most once per ten minutes, moves to the next notifyId, reposts
 * and cancels the old id. showJunkCleanNotification posts a second notification at notifyId + 1
 * with its own layout.
 */
package com.lorvaria.cleaner.widget.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AdParamsFactory;
import unnamed.AppConfig;
import unnamed.BackgroundExecutor;
import unnamed.DateHelper;
import unnamed.EventTracker;
import unnamed.NetworkState;
import unnamed.NotificationHelper;
import unnamed.NotifyConstants;
import unnamed.NotifyFuncProvider;
import unnamed.NotifyIdConfig;
import unnamed.SpStorage;
import unnamed.SpWriter;
import unnamed.StringResolver;
import unnamed.TrackingManager;
import unnamed.WidgetConfig;

public class NewNotificationManager {

	public static final String refreshAction = StringResolver.decode("");
	public static final String channelId = StringResolver.decode("");
	public static final String channelName = StringResolver.decode("");

	public static final int notifyIdDefault = NotifyIdConfig.Defaults.NOTIFY_ID;
	public static final String notifyIdText = String.valueOf(notifyIdDefault);
	/**
	 * 10 * 60 * 1000 = 600000 ms, the minimum gap refresh2 requires between accepted broadcasts.
	 */
	private static final long TEN_MIN = 10 * 60 * 1000L;


	public NotificationViewNew notificationView;
	public WidgetConfig widgetConfig = null;
	public Notification.Builder builder;
	/**
	 * Only refresh2 increases this id, and it keeps tag equal to its decimal text, so each post
	 * and cancel use a matching tag and id pair.
	 */
	public int notifyId = notifyIdDefault;
	public String groupKey;
	public String groupName;
	public String tag;
	/**
	 * Counts posts since the last rebuild; a rebuild resets it to 0 before the increment, so the
	 * first post after a rebuild counts as 1.
	 */
	public int refreshCount;


	/**
	 * Starts at 0, so the first broadcast handled by refresh2 always passes the ten-minute check.
	 */
	public long lastRefreshTime ;

	/**
	 * Holder idiom: INSTANCE is created when this nested class is first initialised, which
	 * getInstance triggers, and getInstance returns that same object each time.
	 */
	public static class InstanceHolder {
		public static final NewNotificationManager INSTANCE = new NewNotificationManager();
	}

	public static NewNotificationManager getInstance() {
		NewNotificationManager manager = InstanceHolder.INSTANCE;
		return manager;
	}

	public NewNotificationManager() {
		tag = notifyIdText;
		// groupKey and groupName are built the same way; groupKey groups the main notification in
		// createBaseBuilder, and groupName groups the junk clean notification.
		this.groupKey = AdParamsFactory.build("", AdParamsFactory.encode(notifyIdText));
		this.groupName = AdParamsFactory.build("", AdParamsFactory.encode(notifyIdText));
		RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();
		CommonApp.getInstance().getContext().registerReceiver(routerBroadcastReceiver, new IntentFilter(StringResolver.decode("")));

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(StringResolver.decode(""));
		CommonApp.getInstance().getContext().registerReceiver(new ActionReceiver(), intentFilter);

		// createBaseBuilder must run first, because attachContentView calls setContent on builder.
		createBaseBuilder();
		attachContentView();
		NotificationHelper.getInstance(CommonApp.getInstance().getContext()).initNotification(getWidgetConfig(), true, true);

	}


	public NotificationViewNew getNotificationView() {
		if (notificationView == null) {
			// Despite its name, this variable holds a layout resource id; the small layout is used
			// when RomUtils.isXiaomi() is true.
			int height = R.layout.notification_view_big_layout;
			if (RomUtils.isXiaomi()) {
				height = R.layout.notification_view_small_layout;
			}
			notificationView = new NotificationViewNew(height);
		}
		return notificationView;
	}

	public void refreshNotification(boolean isForce) {
		// Example: with isForce false, the call that finds refreshCount at 501 rebuilds; calls
		// that find 500 or less only repost.
		if (isForce || refreshCount > 500) {
			// The old view's callbacks are removed before it is dropped: loopHandler loses the
			// view itself as a Runnable and mainHandler loses all messages, so the discarded view
			// stops updating.
			if (notificationView != null) {
				Handler loopHandler = notificationView.loopHandler;
				if (loopHandler != null) {
					loopHandler.removeCallbacks(notificationView);
				}
				Handler mainHandler = notificationView.mainHandler;
				if (mainHandler != null) {
					mainHandler.removeCallbacksAndMessages(null);
				}
				notificationView = null;
			}
			refreshCount = 0;
			createBaseBuilder();
			attachContentView();
		}
		refreshCount++;
		NotificationHelper.getInstance(DateHelper.getApplication()).postNotification(tag, notifyId, getWidgetConfig(), builder, false, true);
		EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
				StringResolver.decode(""), StringResolver.decode(""),
				StringResolver.decode(""));
		if (notificationView != null) {
			notificationView.updateViews();
			long now = System.currentTimeMillis();
			SpStorage.Table table = new SpStorage.Table("sp_table_config");
			// The stored time defaults to 0, so the first call always rebinds. Example: stored
			// 1000 and now 21601000 gives a difference of exactly 21600000, which qualifies.
			long lastTime = table.getLong("KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", 0L);
			// 距上次刷新功能入口不足6小时则不更新
			if (now - lastTime >= 21600000L) {
				long refreshTime = System.currentTimeMillis();
				// The timestamp is stored before the entries are rebound, so the next rebind waits
				// a full interval from this moment.
				SpWriter.putLong("KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", refreshTime);
				// Function slots 1 and 2 come from NotifyFuncProvider; bindFuncClick gets the
				// item's path, the click target view, the jump key and the slot number, and slot 2
				// also resets its background from funBg2Res.
				NotifyFuncItem firstItem = NotifyFuncProvider.getFuncItem(1);
				notificationView.bindFuncClick(firstItem.getPath(), R.id.notify_bg_fun1, firstItem.getJumpRootKey(), 1);
				notificationView.setImageViewResource(R.id.notify_fun_icon1, firstItem.getIcon());
				notificationView.setTextViewText(R.id.notify_fun_name1, firstItem.getName());
				NotifyFuncItem secondItem = NotifyFuncProvider.getFuncItem(2);
				notificationView.bindFuncClick(secondItem.getPath(), R.id.notify_bg_fun2, secondItem.getJumpRootKey(), 2);
				notificationView.setImageViewResource(R.id.notify_fun_bg2, notificationView.funBg2Res);
				notificationView.setImageViewResource(R.id.notify_fun_icon2, secondItem.getIcon());
				notificationView.setTextViewText(R.id.notify_fun_name2, secondItem.getName());
			}
		}

		BackgroundExecutor.execute(NotifyConstants.FLUSH_SENSORS_TASK);

	}

	/**
	 * Reuses the current view or creates one through getNotificationView, then sets it as the
	 * builder's content.
	 */
	public final void attachContentView(){
		notificationView = getNotificationView();
		builder.setVisibility(Notification.VISIBILITY_PUBLIC);
		if (null != notificationView) {
			builder.setContent(notificationView);
		}
	}

	/**
	 * Returns the current field without creating a view, unlike getNotificationView.
	 */
	public NotificationViewNew getContentView() {
		NotificationViewNew contentView = notificationView;
		return contentView;
	}

	/**
	 * Created once, on first use; importance is set only on API 24 (N) and above.
	 */
	public WidgetConfig getWidgetConfig() {
		if (widgetConfig == null) {
			widgetConfig = new WidgetConfig(channelId, channelName);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				widgetConfig.importance = NotificationManager.IMPORTANCE_DEFAULT;
			}
		}
		return widgetConfig;
	}

	public void showJunkCleanNotification() {

		// Skips only when NetworkState.isAvailable() and NetworkState.isRestricted() are both
		// true; every other combination refreshes.
		if (!NetworkState.isAvailable() || !NetworkState.isRestricted()) {
			refreshNotification(false);

			// The extra notification is posted only when the tracking config is not blocked, and
			// it uses tag + "1" and notifyId + 1, so it does not replace the main one.
			if (!TrackingManager.getInstance().getConfig().isBlocked()) {
				Notification.Builder junkBuilder = getJunkCleanNotification();
				NotificationHelper.getInstance(DateHelper.getApplication()).postNotification(tag + "1", notifyId + 1, getWidgetConfig(), junkBuilder, false, true);
				EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
						StringResolver.decode(""),
						StringResolver.decode(""), StringResolver.decode(""));
			}
		}

	}

	private Notification.Builder getJunkCleanNotification() {

		String title = StringResolver.decode("");
		// The same id is both an intent extra and the PendingIntent request code, so each id gets
		// its own PendingIntent.
		int showNotifyId = notifyId + 1;
		RemoteViews notificationView2 = new RemoteViews(DateHelper.getApplication().getPackageName(), R.layout.notification_view2_layout);

		Intent mainIntent = new Intent(CommonApp.getInstance().getContext(), NewJunkCleanActivity.class);

		mainIntent.putExtra(StringResolver.decode(""), showNotifyId);
		mainIntent.putExtra(StringResolver.decode(""), StringResolver.decode(""));
		mainIntent.putExtra(StringResolver.decode(""), StringResolver.decode(""));
		mainIntent.putExtra(StringResolver.decode(""), StringResolver.decode(""));

		String extraTitle = title;
		// TextUtils.isEmpty is true for null, so this extra receives "" rather than null.
		if (TextUtils.isEmpty(title)) {
			extraTitle = "";
		}
		mainIntent.putExtra(StringResolver.decode(""), extraTitle);

		// NEW_TASK together with CLEAR_TASK starts the activity in a fresh task, which launching
		// from a non-activity context requires.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		if (TextUtils.isEmpty(title)) {
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		mainIntent.putExtra(StringResolver.decode(""), title);
		Application application = DateHelper.getApplication();
		// The analytics hooks bracket the PendingIntent creation, called with the same arguments
		// before and after it.
		PushAutoTrackHelper.hookIntentGetActivity(application, showNotifyId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent p = PendingIntent.getActivity(
			application,
			showNotifyId, mainIntent,
			PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(p, application, showNotifyId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Tapping notify_layout opens NewJunkCleanActivity, while the notification's content
		// intent sends the refresh broadcast.
		notificationView2.setOnClickPendingIntent(R.id.notify_layout, p);

		Context context = CommonApp.getInstance().getContext();
		Intent intent = new Intent(refreshAction);
		PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Request code 0 with FLAG_UPDATE_CURRENT matches the refresh PendingIntent made in
		// createBaseBuilder, so both resolve to one PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder baseBuilder = new Notification.Builder(CommonApp.getInstance().getContext())
			.setGroup(groupName)
			.setPriority(Notification.PRIORITY_MAX)
			.setDefaults(8);
		int smallIcon = AppConfig.get().smallIcon;
		Notification.Builder netBuilder = baseBuilder
			.setSmallIcon(smallIcon)
			.setWhen(System.currentTimeMillis())
			.setOngoing(true)
			.setShowWhen(true)
			.setVibrate(new long[]{0})
			.setLights(0, 0, 0)
			.setSound(null)
			.setContentIntent(pendingIntent);

		netBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
		netBuilder.setContent(notificationView2);

		return netBuilder;
	}


	/**
	 * 创建基础builder
	 */
	public final void createBaseBuilder() {
		// The content intent broadcasts refreshAction.
		Intent intent = new Intent(refreshAction);
		Context context = CommonApp.getInstance().getContext();
		PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder baseBuilder = new Notification.Builder(CommonApp.getInstance().getContext())
			.setPriority(Notification.PRIORITY_MAX)
			.setDefaults(8);
		int smallIcon = AppConfig.get().smallIcon;
		// The notification is ongoing and silent: vibration pattern {0}, lights off and no sound.
		builder = baseBuilder
			.setSmallIcon(smallIcon)
			.setWhen(System.currentTimeMillis())
			.setOngoing(true)
			.setShowWhen(true)
			.setVibrate(new long[]{0})
			.setLights(0, 0, 0)
			.setSound(null)
			.setContentIntent(pendingIntent);
		// Group summary is set only when RomUtils.isXiaomi() is false.
		if (!RomUtils.isXiaomi()) {
			builder.setGroup(groupKey).setGroupSummary(true);
		}

	}

	public static class RouterBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			if (intent != null) {
				StringResolver.decode("").equals(intent.getAction());
			}
		}
	}

	/**
	 * 这里是接收器，接收到你刚才设置监听的广播后会执行onReceive，这样我们就可以在接收器里面进行相应的更新notification
	 */
	public final class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();
			// Broadcasts with a null or empty action are ignored.
			if (TextUtils.isEmpty(action)) {
				return;
			}
			// Only this action triggers refresh2.
			if (StringResolver.decode("").equals(action)) {
				refresh2();
			}

		}
	}

	/**
	 * 刷新
	 */
	private void refresh2() {
		long duration = System.currentTimeMillis() - lastRefreshTime;

		//两次点击间隔大于10分钟
		if (duration >= TEN_MIN) {
			// The time is stored before any work, so broadcasts inside the next ten minutes are
			// ignored even if the network check below skips the repost.
			lastRefreshTime = System.currentTimeMillis();

			//先把老id记录
			int showNotifyId = notifyId;
			String showTag = String.valueOf(showNotifyId);

			notifyId = notifyId + 1;
			String iTag = String.valueOf(notifyId);
			tag = iTag;

			// Same network gate as showJunkCleanNotification; a forced refresh rebuilds the
			// builder and view before posting under the new tag and id.
			if (!NetworkState.isAvailable() || !NetworkState.isRestricted()) {
				refreshNotification(true);
			}

			// The old notification is cancelled even when the repost was skipped.
			NotificationHelper.getInstance(CommonApp.getInstance().getContext()).cancelNotification(showTag, showNotifyId);
		}
	}
}
