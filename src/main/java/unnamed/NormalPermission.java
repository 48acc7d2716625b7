/*
 * Checks each normal permission first and asks the system only for those still missing, through
 * the shared invisible fragment with request code 1. When nothing is left to ask, for example with
 * an empty list or with everything already granted, it calls finish at once. That moves on to the
 * next link without showing a dialog.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通权限环节：已授权的直接记下，其余向系统申请
 */
public class NormalPermission extends PermissionRequestChain {

    public NormalPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void request() {
        List<String> list = new ArrayList<>();
        for (String permission : permissionRequest.normalPermissions) {
            if (PermissionUtils.isGranted(permissionRequest.activity, permission)) {
                permissionRequest.grantedPermissions.add(permission);
            } else {
                list.add(permission);
            }
        }
        if (list.isEmpty()) {
            finish();
        } else {
            requestAgain(list);
        }
    }

    @Override
    public void requestAgain(List<String> list) {
        InvisibleFragment fragment = permissionRequest.getInvisibleFragment();
        fragment.pb = permissionRequest;
        fragment.task = this;
        fragment.requestPermissions(list.toArray(new String[0]), 1);
    }
}
