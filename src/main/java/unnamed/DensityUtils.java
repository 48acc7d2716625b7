/*
 * Converts density-independent pixels to screen pixels by delegating to SizeUtils.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
