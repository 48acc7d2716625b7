/*
 * Static settings for reading a device id from a file; the path is fixed at class load, under the
 * external storage root.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * 设备id文件：外部存储上，每行 “产品号=设备id”
 */
public class DeviceIdConfig {

    public static final String idFilePath = new File(Environment.getExternalStorageDirectory(), ".device/id").getPath();
    public static final String separator = "=";
    // 是否从文件读取
    public static boolean useFileId = true;
    // 文件里读到的值
    public static String cachedFileId = "";
}
