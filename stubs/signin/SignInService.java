// Stand-in for the app's sign-in service (account server): answers volley's requests in-process.
package signin;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInService implements Network {

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            JSONObject answer = new JSONObject().put("code", 0);
            String url = request.getUrl();
            if (url.endsWith("/weixin/login")) {
                answer.put("data", new JSONObject().put("token", UUID.randomUUID().toString()));
            } else if (!url.endsWith("/user/avatar")) {
                throw new VolleyError("no such service: " + url);
            }
            return new NetworkResponse(answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new VolleyError(e);
        }
    }
}
