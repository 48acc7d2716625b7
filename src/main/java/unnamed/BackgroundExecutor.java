package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class BackgroundExecutor {

    public static void execute(Runnable runnable) {
        ThreadUtils.getCachedPool().execute(runnable);
    }

    public static void startActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
    }

    public static FileSize formatSize(long size) {
        return SizeFormatter.format(size);
    }
}
