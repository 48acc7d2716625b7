/*
 * Task that reads a boolean flag from a web call's JSON parameters. If the flag is set, it starts
 * the shared session manager with two strings from the same object; otherwise it stops the
 * manager.
 */
package unnamed;

import com.quavafen.web.handle.CommonWebMethodHandle;

import java.util.Objects;

import org.json.JSONObject;

public final class WebAuthRunnable implements Runnable {
    public final CommonWebMethodHandle handler;
    public final JSONObject params;

    @Override
    public final void run() {
        CommonWebMethodHandle handler = this.handler;
        JSONObject params = this.params;
        Objects.requireNonNull(handler);
        // A missing flag counts as false, so stopping is the default; optString turns a missing
        // key into an empty string.
        if (params.optBoolean(StringResolver.resolve(""), false)) {
            WebSessionManager.getInstance().start(params.optString(StringResolver.resolve("")), params.optString(StringResolver.resolve("")));
        } else {
            WebSessionManager.getInstance().stop();
        }
    }

    public WebAuthRunnable(CommonWebMethodHandle handler, JSONObject params) {
        this.handler = handler;
        this.params = params;
    }
}
