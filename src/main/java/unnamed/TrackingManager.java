/*
 * One shared instance holds the account, config and reporter, each created once with it, so every
 * caller of getInstance sees the same objects.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.noah.filemanager.activity.MimeTypesActivity;
import com.noah.filemanager.activity.RecentFileActivity;

/**
 * 应用状态的入口
 */
public class TrackingManager {

    private static final TrackingManager instance = new TrackingManager();

    private final Account account = new Account();
    private final Config config = new Config();
    private final Reporter reporter = new Reporter();

    public static TrackingManager getInstance() {
        return instance;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * 账号：会员状态，页面可以观察它
     */
    public static class Account {

        /**
         * Starts at false; pages observing it get the current value and later changes.
         */
        public final MutableLiveData<Boolean> vipState = new MutableLiveData<>(false);

        public boolean isVip() {
            // Boolean.TRUE.equals treats a null value as not VIP instead of throwing on unboxing.
            return Boolean.TRUE.equals(vipState.getValue());
        }
    }

    public Config getConfig() {
        return config;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static class Config {
        // 线上配置屏蔽了推送类通知
        public boolean blocked;
        // 一个图片文件夹的页面、最近文件的页面
        public Class<?> imageFolderActivity = MimeTypesActivity.class;
        /**
         * Both activity fields are public and can be reassigned at runtime.
         */
        public Class<?> recentFileActivity = RecentFileActivity.class;

        public boolean isBlocked() {
            return blocked;
        }
    }

    public static class Reporter {
        // 上报从哪个入口进来（3 是壁纸悬浮球）
        public void report(int entrance) {
            // The entrance number is sent as its decimal string under the event "entrance" and the
            // parameter "type".
            AnalyticsTracker.track("entrance", "type", String.valueOf(entrance));
        }
    }
}
