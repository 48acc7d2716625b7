// Stand-in for the ad SDK's (com.xm.ark) AppUtils: opens the system installer for an APK (through utilcode).
package com.xm.ark.base.utils.device;

import android.content.Context;

import java.io.File;

public class AppUtils {

    public static void gotoInstall(Context context, File file) {
        com.blankj.utilcode.util.AppUtils.installApp(file);
    }
}
