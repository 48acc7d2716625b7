/*
 * Maps a position to a notification function entry: 1 gives junk clean, and every other value,
 * such as 0 or 3, gives phone boost.
 */
package unnamed;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.widget.notification.NotifyFuncItem;

/**
 * 常驻通知的功能入口：1 垃圾清理，2 手机加速
 */
public class NotifyFuncProvider {

    public static NotifyFuncItem getFuncItem(int position) {
        if (position == 1) {
            return new NotifyFuncItem("/newjunkclean/NewJunkCleanActivity", "notify_fun1", R.drawable.ic_notify_clean, "垃圾清理");
        }
        return new NotifyFuncItem("/newquicken/NewQuickenActivity", "notify_fun2", R.drawable.ic_notify_boost, "手机加速");
    }
}
