package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 应用状态
 */
public class AppState {

    /**
     * 功能是否开启（设置项，默认开启）
     */
    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean("app_enabled", true);
    }
}
