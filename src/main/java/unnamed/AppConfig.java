package unnamed;

import com.lorvaria.cleaner.R;

/**
 * 应用配置
 */
public class AppConfig {

    public static final AppConfig instance = new AppConfig();

    // 通知栏小图标
    public int smallIcon = R.drawable.ic_notify_small;

    public static AppConfig get() {
        return instance;
    }
}
