/*
 * Runs once at process start: it stores itself in a static field and then initialises the utility,
 * context-holder, routing, image-loading and analytics libraries in order. It then makes
 * CrashHandler the default handler for uncaught exceptions, refreshes the notification, and starts
 * an auto-clean pass when the stored switch is on. getInstance returns null until onCreate has
 * run.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.AutoCleanManager;
import com.lorvaria.cleaner.widget.notification.NewNotificationManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import unnamed.AppContextHolder;

/**
 * 应用入口
 */
public class CommonApp extends Application {

    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library setup, so code reached during initialisation already finds the
        // instance.
        instance = this;
        Utils.init(this);
        AppContextHolder.init(this);
        // Must run before any route is used; BaseActivity.onCreate calls ARouter inject.
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 神策统计，上报地址 sensors_server_url
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(getString(R.string.sensors_server_url)));
        // Replaces any earlier default handler, and CrashHandler does not pass the exception on to
        // it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        NewNotificationManager.getInstance().refreshNotification(false);
        // 自动清理打开时，每次启动清理一遍
        if (AutoCleanManager.isAutoClean()) {
            // startAutoClean also writes the switch as on again and starts a fresh scan.
            AutoCleanManager.startAutoClean();
        }
    }

    public Application getApplication() {
        return this;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
