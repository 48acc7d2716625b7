/*
 * Asks the system to kill the background processes of every other running app, then passes the
 * rise in available memory, measured before and after, to the callback.
 */
package com.lorvaria.cleaner.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import unnamed.AdParamsFactory

/**
 * 进程工具
 */
object ProcessAppUtil {

    /** 结束其他应用的后台进程，把多出的可用内存交给 callback */
    @JvmStatic
    fun boostMemory(activity: Activity, callback: (Long) -> Unit) {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val before = AdParamsFactory.getMemoryInfo(manager).availMem
        manager.runningAppProcesses?.forEach {
            // A process name such as "pkg.app:remote" becomes "pkg.app", so every process of this
            // app, including its extra processes, is skipped.
            val packageName = it.processName.substringBefore(':')
            if (packageName != activity.packageName) {
                manager.killBackgroundProcesses(packageName)
            }
        }
        // Clamped at 0, so a drop in free memory during the loop is reported as nothing freed
        // rather than a negative size.
        callback(maxOf(0L, AdParamsFactory.getMemoryInfo(manager).availMem - before))
    }
}
