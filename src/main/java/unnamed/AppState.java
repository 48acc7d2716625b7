/*
 * Reads three stored flags, each with a fixed default: crash page off, privacy not agreed, feature
 * on. The crash flag is read through PrefsStore, and the other two come from SPUtils' default
 * store.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 应用状态
 */
public class AppState {

    /**
     * 崩溃时是否打开崩溃页（设置项，默认关闭）
     */
    public static boolean isCrashActivityEnabled() {
        return PrefsStore.prefs().getBoolean("crash_activity_enabled", false);
    }

    /**
     * 是否同意了隐私协议（设置项，默认未同意）
     */
    public static boolean isPrivacyAgreed() {
        return SPUtils.getInstance().getBoolean("privacy_agreed", false);
    }

    /**
     * 功能是否开启（设置项，默认开启）
     */
    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean("app_enabled", true);
    }
}
