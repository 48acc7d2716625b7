/*
 * Tests UserAccountManager's Weixin login under Robolectric. A login with a code should end with
 * the user's avatar set to the bean's icon URL. Replies with no data, or with an empty data
 * object, should leave the avatar null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAccountManagerTest {

    @Test
    public void weixinLoginUploadsTheAvatarOfTheUser() throws Exception {
        UserAccountManager manager = new UserAccountManager(RuntimeEnvironment.getApplication());
        // Saves a fresh user first, so getUserInfo has a bean whose avatar the checks can watch.
        manager.saveUserInfo(new UserInfoBean());
        WeixinLoginBean bean = new WeixinLoginBean();
        bean.code = "wx-code";
        bean.iconUrl = "http://127.0.0.1/icon.png";

        manager.loginByWeixin(bean);
        // Login finishes asynchronously, so the test polls for up to 20 seconds. Every 20 ms it
        // idles the main looper to run posted callbacks. If time runs out, the assert sees the
        // still-null avatar.
        long end = System.currentTimeMillis() + 20000;
        while (manager.getUserInfo().avatar == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(bean.iconUrl, manager.getUserInfo().avatar);
    }

    @Test
    public void replyWithoutATokenUploadsNothing() throws Exception {
        UserAccountManager manager = new UserAccountManager(RuntimeEnvironment.getApplication());
        manager.saveUserInfo(new UserInfoBean());
        WeixinLoginBean bean = new WeixinLoginBean();
        bean.iconUrl = "http://127.0.0.1/icon.png";

        // Both replies go straight to the listener, with no network call.
        new WeixinLoginResponseListener(manager, bean).onResponse(new JSONObject("{\"code\":1}"));
        new WeixinLoginResponseListener(manager, bean).onResponse(new JSONObject("{\"code\":1,\"data\":{}}"));
        // Fifty rounds of idling and a 20 ms sleep allow about one second for any posted upload to
        // land.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(manager.getUserInfo().avatar);
    }
}
