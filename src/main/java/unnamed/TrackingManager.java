package unnamed;

/**
 * 线上配置和入口上报
 */
public class TrackingManager {

    private static final TrackingManager instance = new TrackingManager();

    private final Config config = new Config();
    private final Reporter reporter = new Reporter();

    public static TrackingManager getInstance() {
        return instance;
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

        public boolean isBlocked() {
            return blocked;
        }
    }

    public static class Reporter {
        // 上报从哪个入口进来（3 是壁纸悬浮球）
        public void report(int entrance) {
            AnalyticsTracker.track("entrance", "type", String.valueOf(entrance));
        }
    }
}
