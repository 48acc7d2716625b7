/*
 * Stores the flag under permission_granted in the default SPUtils store, the same store
 * PreferenceHelper uses.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 权限相关设置
 */
public class PermissionSettings {

    /** 记下用户已在权限弹窗上同意 */
    public static void setPermissionGranted(boolean granted) {
        SPUtils.getInstance().put("permission_granted", granted);
    }
}
