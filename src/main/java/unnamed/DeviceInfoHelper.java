package unnamed;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfoHelper {

    /**
     * 品牌、型号和系统版本
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
