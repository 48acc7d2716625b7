/*
 * One step of a permission request chain that asks for background location. request() either
 * starts the request or ends the step with finish(), and requestAgain() performs the actual
 * request through the request's invisible fragment.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.List;
import java.util.Objects;

public class BackgroundLocationPermission extends PermissionRequestChain {

    public BackgroundLocationPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void requestAgain(List<String> list) {
        PermissionRequest permissionRequest = this.permissionRequest;
        InvisibleFragment fragment = permissionRequest.getInvisibleFragment();
        // The fragment is given the request and this step before asking, so the permission result
        // with request code 2 can be routed back to them.
        fragment.pb = permissionRequest;
        fragment.task = this;
        // The list argument is ignored, and only the background location permission is asked for.
        fragment.requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2);
    }

    // 需要后台定位且已获得前台定位权限时才申请，否则结束本环节
    @Override
    public void request() {
        PermissionRequest permissionRequest = this.permissionRequest;
        if (permissionRequest.requestBackgroundLocation) {
            boolean fineLocationGranted = PermissionUtils.isGranted(permissionRequest.activity, "android.permission.ACCESS_FINE_LOCATION");
            boolean coarseLocationGranted = PermissionUtils.isGranted(this.permissionRequest.activity, "android.permission.ACCESS_COARSE_LOCATION");
            if (fineLocationGranted || coarseLocationGranted) {
                Objects.requireNonNull(this.permissionRequest);
                Objects.requireNonNull(this.permissionRequest);
                requestAgain(null);
                return;
            }
        }
        finish();
    }
}
