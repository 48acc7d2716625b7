/*
 * Returns the platform file-name separator, which is a slash on Android.
 */
package unnamed;

import java.io.File;

/**
 * 路径工具
 */
public class PathProvider {

    public static String separator() {
        return File.separator;
    }
}
