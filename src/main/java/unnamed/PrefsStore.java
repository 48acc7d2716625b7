/*
 * Stores longs in a private preference file named prefs_store, apart from the default SPUtils
 * store; a missing key reads as 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 本地键值存储
 */
public class PrefsStore {

    static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    // 立即写入：崩溃后进程随即结束
    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }
}
