/*
 * One eagerly created instance that passes event names to the Sensors Analytics shared instance.
 * It tracks the same way as AnalyticsLogger but is reached through getInstance().
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 神策打点的单例入口
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void track(String event) {
        SensorsDataAPI.sharedInstance().track(event);
    }
}
