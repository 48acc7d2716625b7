/*
 * Runs a script in the WebView and ignores its result by passing no callback.
 */
package unnamed;

import android.webkit.WebView;

/**
 * 在网页里执行脚本
 */
public class WebScriptHelper {

    public static void evaluateJavascript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
