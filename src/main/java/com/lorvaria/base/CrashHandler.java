/*
 * Handles an exception that no code caught on any thread. It turns the stack trace into text,
 * writes it to a file in a crash folder under the app's external files dir, or under the internal
 * files dir when external storage is unavailable, and passes the text and the launch intent to
 * CrashReporter. It then kills its own process, so the app does not go on running after a crash.
 */
package com.lorvaria.base;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CrashReporter;

/**
 * 应用的未捕获异常处理：堆栈写入崩溃目录，交给 CrashReporter，随后结束进程
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String info = Log.getStackTraceString(throwable);
        // 与 CrashReporter 的崩溃目录相同；文件名以当天的 yyyy_MM_dd 结尾
        File base = SDCardUtils.isSDCardEnableByEnvironment() && context.getExternalFilesDir(null) != null
                ? context.getExternalFilesDir(null) : context.getFilesDir();
        // The name is "crash_", the epoch milliseconds, "_" and then the date in the default time
        // zone, so two crashes get different files unless they fall in the same millisecond.
        String name = "crash_" + System.currentTimeMillis() + "_" + new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        // 没有崩溃文字时不写文件
        if (!info.isEmpty()) {
            FileIOUtils.writeFileFromString(new File(new File(base, "crash"), name), info);
        }
        // 重启用启动页的 Intent
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        CrashReporter.INSTANCE.handleCrash(context, info, launch);
        // Runs last, so the file write and the reporter both finish before the process ends.
        Process.killProcess(Process.myPid());
    }
}
