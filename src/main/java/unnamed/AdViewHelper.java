package unnamed;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 广告视图的辅助方法
 */
public class AdViewHelper {
    /** 存储权限被拒或功能关闭时，以待办动作回调 */
    public static Function1<Object, Unit> callback;
    public static Object pendingAction;

    // 广告视图离开它的外框（被关闭）时通知回调
    public static void observe(ViewGroup frame, View adView, BannerCallback callback) {
        frame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child == adView) {
                    callback.onAdViewRemoved(frame);
                }
            }
        });
    }

    /** Android/data of the primary storage, which apps reach through the storage access framework. */
    public static boolean isAndroidDataPath(String path) {
        return path != null && path.toLowerCase().startsWith("/storage/emulated/0/android/data");
    }

    /** A path of the clean database, relative to external storage, as a file path; "" for none. */
    public static String toFilePath(String dbPath) {
        if (TextUtils.isEmpty(dbPath)) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + (dbPath.startsWith("/") ? "" : "/") + dbPath;
    }
}
