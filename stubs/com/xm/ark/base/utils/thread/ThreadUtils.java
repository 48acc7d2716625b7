// Stand-in for the ad SDK's (com.xm.ark) ThreadUtils: runs a task on the main thread (through utilcode).
package com.xm.ark.base.utils.thread;

public class ThreadUtils {

    public static void runInUIThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }
}
