/*
 * Static helpers that return the application held by Utils, check whether a package is installed,
 * and test whether a time falls on today.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

public class DateHelper {

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static boolean isWechatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed or
            // not visible to this app, and that case returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isToday(long millis) {
        // millis is epoch milliseconds, checked against today's date in the device's time zone.
        return TimeUtils.isToday(millis);
    }
}
