/*
 * Calls the web page bridge's handler methods on a Robolectric WebView: the commodity list handed
 * to a callback, a lottery sign sent back by evaluating script on the page, its failure answer
 * without an app key, and webAuth starting and ending a session. The shared config's app key is
 * saved and restored after each test.
 */
package com.quavafen.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfigProvider;
import unnamed.WebSessionManager;

@RunWith(RobolectricTestRunner.class)
public class CommonWebMethodHandleTest {

    private final WebView page = new WebView(RuntimeEnvironment.getApplication());
    private final CommonWebMethodHandle handle = new CommonWebMethodHandle(page);
    private final AppConfigProvider.Config config = AppConfigProvider.getInstance().getConfig();
    /**
     * Original app key, restored in tearDown because the config is a shared singleton.
     */
    private final String appKey = config.appKey;

    @After
    public void tearDown() {
        config.appKey = appKey;
    }

    private String lastScript() {
        // Idling runs the evaluateJavascript call the handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void commodityListReachesThePage() throws Exception {
        String[] answer = new String[1];
        // The result comes back as a JSON string through the callback rather than as page script.
        handle.queryCommodityList(new JSONObject(), json -> answer[0] = json);
        JSONObject data = new JSONObject(answer[0]);
        assertEquals(200, data.getInt("code"));
        assertEquals("成功", data.getString("message"));
    }

    @Test
    public void lotterySignReportsTheSignToThePage() throws Exception {
        handle.lotterySign(new JSONObject().put("data", "turn"), null);
        String script = lastScript();
        // The JSON answer is cut out of the script between the first '{' and the last '}'.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertEquals(0, answer.getInt("code"));
        // The sign is checked only for its length of 64 characters.
        assertEquals(64, answer.getString("signE").length());
    }

    @Test
    public void lotterySignAnswersFailureWithoutAppKey() throws Exception {
        // With an empty app key the handler must answer code 1 instead of signing.
        config.appKey = "";
        handle.lotterySign(new JSONObject().put("data", "turn"), null);
        String script = lastScript();
        assertEquals(1, new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1)).getInt("code"));
    }

    @Test
    public void webAuthStartsThenStopsTheSession() throws Exception {
        // the page's keys are hidden; StringResolver hands back "", the key used here
        handle.webAuth(new JSONObject().put("", true), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The session token takes the string form of the value passed in.
        assertEquals("true", WebSessionManager.getInstance().token);

        // Calling without the key ends the session and clears the token.
        handle.webAuth(new JSONObject(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WebSessionManager.getInstance().token);
    }
}
