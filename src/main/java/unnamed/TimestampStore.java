/*
 * Keeps per-feature last-use times as longs in the default SPUtils store, one key per feature, and
 * each reads 0 until written. The shared instance holds no fields, so every getter and setter goes
 * straight to storage, and the values survive restarts.
 */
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
        // The time unit is whatever the caller passes to setLastTimestamp; nothing here converts
        // it.
        return SPUtils.getInstance().getLong("last_timestamp", 0L);
    }

    public void setLastTimestamp(long time) {
        SPUtils.getInstance().put("last_timestamp", time);
    }

    // 各功能上次使用的时间，没用过为 0
    public long getCleanTime() {
        return SPUtils.getInstance().getLong("clean_time", 0L);
    }

    /**
     * Each setter overwrites the previous value under its key.
     */
    public void setCleanTime(long time) {
        SPUtils.getInstance().put("clean_time", time);
    }

    public long getBoostTime() {
        return SPUtils.getInstance().getLong("boost_time", 0L);
    }

    public void setBoostTime(long time) {
        SPUtils.getInstance().put("boost_time", time);
    }

    public long getWechatTime() {
        return SPUtils.getInstance().getLong("wechat_time", 0L);
    }

    public void setWechatTime(long time) {
        SPUtils.getInstance().put("wechat_time", time);
    }

    /**
     * The cpu cooler, power saving, app manager, virus, video and net test times have no setter in
     * this class, so whatever writes them must use these exact key strings.
     */
    public long getCpuCoolerTime() {
        return SPUtils.getInstance().getLong("cpu_cooler_time", 0L);
    }

    public long getPowerSavingTime() {
        return SPUtils.getInstance().getLong("power_saving_time", 0L);
    }

    public long getAppManagerTime() {
        return SPUtils.getInstance().getLong("app_manager_time", 0L);
    }

    public long getVirusTime() {
        return SPUtils.getInstance().getLong("virus_time", 0L);
    }

    public long getVideoTime() {
        return SPUtils.getInstance().getLong("video_time", 0L);
    }

    public long getNetTestTime() {
        return SPUtils.getInstance().getLong("net_test_time", 0L);
    }

    public long getPhotoAlbumTime() {
        return SPUtils.getInstance().getLong("photo_album_time", 0L);
    }

    public void setPhotoAlbumTime(long time) {
        SPUtils.getInstance().put("photo_album_time", time);
    }
}
