/*
 * Sends one analytics event with two string properties through the shared SensorsDataAPI instance.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策打点：事件名加两对属性
 */
public class EventTracker {

    public static void track(String event, String key1, String value1, String key2, String value2) {
        JSONObject properties = new JSONObject();
        // If a put throws, the event is still sent with the properties added before it.
        try {
            properties.put(key1, value1);
            properties.put(key2, value2);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
