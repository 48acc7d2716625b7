package unnamed;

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
}
