/*
 * Reads and writes values in the default SPUtils store, the same one PermissionSettings and
 * PrivacyConfig use; PrefsStore keeps a separate file.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 应用默认的键值存储
 */
public class PreferenceHelper {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }
}
