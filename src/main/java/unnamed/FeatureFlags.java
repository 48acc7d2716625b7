/*
 * Reports whether the app build is debuggable, via AppUtils.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

public class FeatureFlags {

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }
}
