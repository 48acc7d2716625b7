/*
 * Turns a permission outcome into one boolean for StorageToggleListener: true on grant, false on
 * denial. The permission lists and the never-ask-again flag are not passed on.
 */
package unnamed;

import com.lorvaria.cleaner.module.permission.CommonPermissionStyle2Dialog;

import java.util.List;

/**
 * 权限弹窗申请存储权限的结果，交给 StorageToggleListener
 */
public final class PermissionRequestCallback implements PermissionCallback {
    public final CommonPermissionStyle2Dialog dialog;

    public PermissionRequestCallback(CommonPermissionStyle2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGranted(List<String> permissions, boolean neverAskAgain) {
        StorageToggleListener.INSTANCE.onResult(true);
    }

    @Override
    public void onDenied(List<String> permissions, boolean neverAskAgain) {
        StorageToggleListener.INSTANCE.onResult(false);
    }
}
