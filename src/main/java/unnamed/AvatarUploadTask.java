/*
 * Posts the new avatar URL to the server and, once the server answers, stores the URL in the
 * locally saved user. run blocks its thread for up to 30 s while waiting on the Volley future, so
 * it has to run off the main thread.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.lorvaria.base.bean.mine.account.UserInfoBean;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * 上传微信头像（在后台线程等服务器回答），成功后记进本地的用户
 */
public final class AvatarUploadTask implements Runnable {
    public final UserAccountManager manager;
    public final String iconUrl;

    public AvatarUploadTask(UserAccountManager manager, String iconUrl) {
        this.manager = manager;
        this.iconUrl = iconUrl;
    }

    @Override
    public void run() {
        try {
            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            manager.queue.add(new JsonObjectRequest(Request.Method.POST, manager.server + "/user/avatar",
                    new JSONObject().put("iconUrl", iconUrl), future, future));
            // get throws on an error response or a timeout, which skips the local update. The
            // local user therefore changes only after a successful reply.
            future.get(30, TimeUnit.SECONDS);
            UserInfoBean userInfo = manager.getUserInfo();
            userInfo.avatar = iconUrl;
            manager.saveUserInfo(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
