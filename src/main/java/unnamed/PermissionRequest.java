/*
 * Runs one permission request as a chain of two links and reports the outcome to a
 * PermissionCallback. setPermissions splits background location out of the normal list.
 * setCallback then builds NormalPermission followed by BackgroundLocationPermission and starts the
 * first link, so setPermissions must be called first. onResult adds system answers to the shared
 * granted and denied lists, and when the link without a next finishes, finish here picks onGranted
 * or onDenied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 链式权限申请：setPermissions 后 setCallback 开始申请，依次走普通权限、后台定位两个环节
 */
public class PermissionRequest {
    private static final String FRAGMENT_TAG = "InvisibleFragment";
    private static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public final Activity activity;
    public boolean requestBackgroundLocation;
    final List<String> normalPermissions = new ArrayList<>();
    final List<String> grantedPermissions = new ArrayList<>();
    final List<String> deniedPermissions = new ArrayList<>();
    private boolean neverAskAgain;
    private PermissionCallback callback;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for an empty array and stops at the first permission that is not granted.
     */
    public static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequest setPermissions(List<String> permissions) {
        // Appends to any earlier list. The remove below takes out only the first copy of
        // background location and returns true only if one was present.
        normalPermissions.addAll(permissions);
        // 后台定位单独一个环节申请
        requestBackgroundLocation = normalPermissions.remove(BACKGROUND_LOCATION);
        return this;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
        // A new chain is built on each call, so a second call starts another request that shares
        // these lists.
        NormalPermission first = new NormalPermission(this);
        first.next = new BackgroundLocationPermission(this);
        first.request();
    }

    public InvisibleFragment getInvisibleFragment() {
        // The activity must be a FragmentActivity or this cast throws; a fragment already added
        // under the tag is reused.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            return (InvisibleFragment) existing;
        }
        InvisibleFragment fragment = new InvisibleFragment();
        // Committed now, so the fragment is attached before the caller asks it to request
        // permissions.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** 系统返回的申请结果；拒绝且不再显示说明的，视为用户选了不再询问 */
    public void onResult(String[] permissions, int[] grantResults) {
        // The two arrays are read in step: [CAMERA, MIC] with [GRANTED, DENIED] adds CAMERA to
        // granted and MIC to denied. Once set, neverAskAgain stays true for the rest of the
        // request.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            } else {
                deniedPermissions.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
    }

    void finish() {
        // 申请了后台定位却没拿到（没有前台定位时不申请），算拒绝
        if (requestBackgroundLocation && !PermissionUtils.isGranted(activity, BACKGROUND_LOCATION) && !deniedPermissions.contains(BACKGROUND_LOCATION)) {
            deniedPermissions.add(BACKGROUND_LOCATION);
        }
        // onGranted always gets false for the flag, while onDenied gets the flag collected by
        // onResult.
        if (deniedPermissions.isEmpty()) {
            callback.onGranted(grantedPermissions, false);
        } else {
            callback.onDenied(deniedPermissions, neverAskAgain);
        }
    }
}
