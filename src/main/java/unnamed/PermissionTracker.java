/*
 * Sends a permission_request analytics event whose permission property names the permission,
 * through one shared tracker. If building the JSON fails, the error is printed and no event is
 * sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限申请埋点
 */
public class PermissionTracker {
    private static final PermissionTracker INSTANCE = new PermissionTracker();

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    public void track(String permission) {
        try {
            SensorsDataAPI.sharedInstance().track("permission_request", new JSONObject().put("permission", permission));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
