/*
 * Returns the brand and model joined by one space.
 */
package unnamed;

import android.os.Build;

/**
 * 设备名称：品牌和型号
 */
public class DeviceNameHelper {

    public static String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
