/*
 * Static helpers that run a Runnable on ThreadUtils' cached pool or inline, and parse JSON with a
 * new Gson. Others copy an array into a mutable list, check permissions, start an activity and
 * format a byte size.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundExecutor {

    public static void execute(Runnable runnable) {
        ThreadUtils.getCachedPool().execute(runnable);
    }

    /** inBackground 为 false 时就在当前线程执行 */
    public static void execute(Runnable runnable, boolean inBackground) {
        if (inBackground) {
            execute(runnable);
        } else {
            runnable.run();
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static List<String> toList(String[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /** 是否有未授予的权限 */
    public static boolean hasDeniedPermissions(Context context, List<String> permissions) {
        // Stops at the first permission that is not granted. An empty list returns false.
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void startActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
    }

    public static FileSize formatSize(long size) {
        return SizeFormatter.format(size);
    }
}
