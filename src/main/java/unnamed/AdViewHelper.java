package unnamed;

import android.os.Environment;
import android.text.TextUtils;

public class AdViewHelper {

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
