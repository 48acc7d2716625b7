package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

public class DateHelper {

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static boolean isToday(long millis) {
        return TimeUtils.isToday(millis);
    }
}
