/*
 * Reads the stored coin balance as a BigDecimal and computes the share of memory in use as a whole
 * percentage.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;

/**
 * 金币
 */
public class CoinCounter {

    public static BigDecimal getBalance() {
        // A missing key gives "0". Stored text that is not a number makes BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(SPUtils.getInstance().getString("coin_balance", "0"));
    }

    /** 内存占用的百分比 */
    public static long getMemoryPercentage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Integer math truncates: a total of 8000 with 3000 available gives 5000*100/8000 = 62. A
        // zero total returns 0 instead of dividing by zero.
        return info.totalMem == 0 ? 0 : (info.totalMem - info.availMem) * 100 / info.totalMem;
    }
}
