package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 各功能上次使用的时间
 */
public class TimestampStore {

    private static final TimestampStore instance = new TimestampStore();

    public static TimestampStore getInstance() {
        return instance;
    }

    // 壁纸悬浮球上次打开加速页的时间
    public long getLastTimestamp() {
        return SPUtils.getInstance().getLong("last_timestamp", 0L);
    }

    public void setLastTimestamp(long time) {
        SPUtils.getInstance().put("last_timestamp", time);
    }
}
