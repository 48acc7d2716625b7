/*
 * Tells whether an Activity can still be used: it is not null, not finishing and not destroyed.
 */
package unnamed;

import android.app.Activity;

/**
 * 页面状态检查
 */
public class ActivityChecks {

    /** 页面还在：没有结束也没有销毁 */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
