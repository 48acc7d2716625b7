/*
 * Offers two ways to start a PermissionRequest: an Observable that emits one PermissionResult and
 * then completes, and a static call that takes a callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/**
 * Rx 形式的权限申请，经 PermissionRequest 的无界面 Fragment 向系统申请
 */
public class PermissionRequester {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is asked until someone subscribes, and each subscription starts its own request. A
     * denial where the user chose not to be asked again emits (false, false), and a plain denial
     * emits (false, true).
     */
    public Observable<PermissionResult> request(String... permissions) {
        return Observable.create(emitter -> new PermissionRequest(activity).setPermissions(Arrays.asList(permissions)).setCallback(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean neverAskAgain) {
                emitter.onNext(new PermissionResult(true, false));
                emitter.onComplete();
            }

            @Override
            public void onDenied(List<String> list, boolean neverAskAgain) {
                emitter.onNext(new PermissionResult(false, !neverAskAgain));
                emitter.onComplete();
            }
        }));
    }

    /** activity 为空时用当前页面，permissions 为空时申请存储权限 */
    public static void request(Activity activity, PermissionCallback callback, String[] permissions) {
        // Falls back to the top activity and to the storage read and write pair; the activity must
        // still be a FragmentActivity for the fragment lookup.
        new PermissionRequest(activity != null ? activity : ActivityUtils.getTopActivity())
                .setPermissions(Arrays.asList(permissions != null ? permissions : STORAGE))
                .setCallback(callback);
    }
}
