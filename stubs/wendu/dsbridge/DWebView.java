// Stand-in for DSBridge's DWebView: a WebView whose page calls the registered objects' @JavascriptInterface
// methods by name through window._dsbridge.call(name, {"data": argument, "_dscbstub": callback}).
package wendu.dsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** 注册桥对象：网页用 "namespace.方法名" 调用，namespace 为空时只用方法名 */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** 网页一侧的入口 */
    public class Bridge {

        /** 有回调名时调用 (参数, CompletionHandler) 的方法，答复交给网页的回调；否则调用 (参数) 的方法 */
        @JavascriptInterface
        public String call(String methodName, String argStr) throws JSONException {
            int dot = methodName.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
            JSONObject args = new JSONObject(argStr);
            String callback = args.optString("_dscbstub", null);
            JSONObject ret = new JSONObject().put("code", -1);
            Method method = target == null ? null : find(target, methodName.substring(dot + 1), callback != null);
            if (method == null) {
                return ret.put("data", "没有方法 " + methodName).toString();
            }
            try {
                if (method.getParameterTypes().length == 2) {
                    CompletionHandler handler = value -> ThreadUtils.runOnUiThread(() ->
                            evaluateJavascript(callback + "(" + JSONObject.quote(value) + ")", null));
                    method.invoke(target, args.opt("data"), handler);
                } else {
                    ret.put("data", method.invoke(target, args.opt("data")));
                }
                return ret.put("code", 0).toString();
            } catch (ReflectiveOperationException e) {
                return ret.put("data", String.valueOf(e.getCause())).toString();
            }
        }

        /**
         * When only the other kind of method exists, this picks that one. DSBridge itself looks up
         * only the (Object) or (Object, CompletionHandler) signature that matches whether a
         * callback was given, and otherwise answers the page with an error.
         */
        private Method find(Object target, String name, boolean async) {
            Method found = null;
            for (Method method : target.getClass().getMethods()) {
                int count = method.getParameterTypes().length;
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                        && (count == 1 || count == 2 && method.getParameterTypes()[1] == CompletionHandler.class)) {
                    if (found == null || (count == 2) == async) {
                        found = method;
                    }
                }
            }
            return found;
        }
    }
}
