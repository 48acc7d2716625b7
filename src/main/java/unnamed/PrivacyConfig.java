/*
 * Reads settings through one shared instance; the Android ID switch is the android_id_disabled key
 * in the default SPUtils store.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 隐私设置
 */
public class PrivacyConfig {

    private static final PrivacyConfig instance = new PrivacyConfig();

    public static PrivacyConfig getInstance() {
        return instance;
    }

    // 是否禁止读取 Android ID（设置项，默认不禁止）
    public boolean isAndroidIdDisabled() {
        return SPUtils.getInstance().getBoolean("android_id_disabled", false);
    }
}
