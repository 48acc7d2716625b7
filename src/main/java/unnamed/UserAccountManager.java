/*
 * Talks to the account server through its own Volley queue and keeps the signed-in user as JSON in
 * the default SPUtils store. loginByWeixin posts the bean as JSON, and the response goes to
 * WeixinLoginResponseListener along with this manager and the bean.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.cleaner.R;

import org.json.JSONException;
import org.json.JSONObject;

import signin.SignInService;

/**
 * 账号：微信登录，上传头像。登录的用户存在本地
 */
public class UserAccountManager {

    private static final String KEY_USER_INFO = "KEY_USER_INFO";

    public final RequestQueue queue;
    public final String server;

    public UserAccountManager(Context context) {
        // NoCache means every request goes through SignInService, and start must run before queued
        // requests are dispatched.
        queue = new RequestQueue(new NoCache(), new SignInService());
        queue.start();
        server = context.getString(R.string.account_server);
    }

    /**
     * 用微信授权的结果登录
     */
    public void loginByWeixin(WeixinLoginBean bean) throws JSONException {
        JSONObject body = new JSONObject(new Gson().toJson(bean));
        queue.add(new JsonObjectRequest(Request.Method.POST, server + "/weixin/login", body,
                new WeixinLoginResponseListener(this, bean), null));
    }

    public UserInfoBean getUserInfo() {
        // Gson returns null for a null string, so this is null until saveUserInfo has run.
        return new Gson().fromJson(SPUtils.getInstance().getString(KEY_USER_INFO, null), UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        SPUtils.getInstance().put(KEY_USER_INFO, new Gson().toJson(userInfo));
    }
}
