/*
 * Resolves a device id and keeps it in a static cache for later calls. getDeviceId checks the
 * cache first, then the disable switch. Once privacy is agreed, it tries an id read from a local
 * file keyed by product id, and finally a value from the system's secure settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备id，优先读取本地文件中保存的值，其次读取系统设置
 */
public class DeviceIdProvider {

    // 设备id
    public static String cachedDeviceId = "";

    // 按 prdId 从本地文件中读取对应的值
    private static String extractValueForKey() {
        String deviceId = "";
        String key = AppConfigProvider.getInstance().getToolConfigService().getPrdId();
        File file = new File(DeviceIdConfig.idFilePath);
        if (!file.exists()) {
            // The file is created empty if it is absent, so the read below finds no id instead of
            // failing to open the file.
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Later matching lines overwrite earlier ones, so the last match wins. A matching
                // line without the separator splits into a single part and is skipped.
                if (line.startsWith(key)) {
                    String[] pairs = line.split(DeviceIdConfig.separator);
                    if (pairs.length >= 2) {
                        deviceId = pairs[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            String cached = cachedDeviceId;
            return cached;
        }
        boolean disableAndroidId = AppConfigProvider.getInstance().getToolConfigService().isDisableAndroidId();
        String deviceId = "";
        // 配置禁用时返回空
        if (disableAndroidId) {
            StringResolver.resolve("");
            // Nothing is cached on this path, so the switch is checked again on each call until an
            // id has been cached.
            return "";
        }

        if (AppState.isPrivacyAgreed()) {
            // 从本地文件读取
            if (DeviceIdConfig.useFileId) {
                if (TextUtils.isEmpty(DeviceIdConfig.cachedFileId)) {
                    // The file is read only while the file cache is empty.
                    DeviceIdConfig.cachedFileId = extractValueForKey();
                }
                deviceId = DeviceIdConfig.cachedFileId;
            }

            if (!TextUtils.isEmpty(deviceId)) {
                cachedDeviceId = deviceId;
            }
        }
        if (null != context && TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = Settings.Secure.getString(context.getContentResolver(), StringResolver.resolve(""));
        }
        String result = cachedDeviceId;
        return result;
    }
}
