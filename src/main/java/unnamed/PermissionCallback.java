package unnamed;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface PermissionCallback {

    /** 全部授权 */
    void onGranted(List<String> permissions, boolean neverAskAgain);

    /** 有被拒绝的权限，neverAskAgain 表示用户选了不再询问 */
    void onDenied(List<String> permissions, boolean neverAskAgain);
}
