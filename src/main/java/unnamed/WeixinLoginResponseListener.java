/*
 * Handles the server response to a Weixin login request. When the response data holds a non-empty
 * token and the account manager already has user info, it hands an upload task for the login's
 * avatar URL to BackgroundExecutor. Otherwise it does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

import java.util.Objects;

import org.json.JSONObject;

public final class WeixinLoginResponseListener implements Response.Listener {
    public final UserAccountManager manager;
    public final WeixinLoginBean loginBean;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        UserAccountManager this$0 = this.manager;
        WeixinLoginBean bean = this.loginBean;
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(this$0);
        JSONObject data = jSONObject.optJSONObject("data");
        // A missing data object gives a null token, and optString returns an empty string for a
        // missing token key, so TextUtils.isEmpty catches both cases.
        String optString = data == null ? null : data.optString("token");
        UserInfoBean userInfo = this$0.getUserInfo();
        if (!TextUtils.isEmpty(optString) && userInfo != null) {
            String iconUrl = bean.iconUrl;
            // The task gets the manager and the icon URL taken from the login bean.
            BackgroundExecutor.execute(new AvatarUploadTask(this$0, iconUrl));
        }
    }

    public WeixinLoginResponseListener(UserAccountManager manager, WeixinLoginBean bean) {
        this.manager = manager;
        this.loginBean = bean;
    }
}
