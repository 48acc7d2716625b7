/*
 * Sends a Sensors Analytics event that carries one string property.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策打点：事件名加一对属性
 */
public class AnalyticsTracker {

    public static void track(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        // put throws JSONException for a null key. The event is then still sent, with an empty
        // property object.
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
