/*
 * Answers connectivity questions through NetworkUtils and the system ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 网络状态
 */
public class NetworkState {

    public static boolean isAvailable() {
        return NetworkUtils.isConnected();
    }

    /**
     * 系统限制了本应用的后台流量（省流量模式）
     */
    public static boolean isRestricted() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Below API 24 this is false and the status call is skipped. Only the ENABLED status
        // counts, so an app on the system's allow list also gets false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
