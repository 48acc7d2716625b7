/*
 * Sends a Sensors Analytics event that has only a name and no properties.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 神策打点：只有事件名
 */
public class AnalyticsLogger {

    public static void logEvent(String event) {
        SensorsDataAPI.sharedInstance().track(event);
    }
}
