/*
 * Fragment whose view is a DSBridge web view. It registers both script objects, then loads the
 * page named by the key_tab_url argument. It keeps the view in a WebContainer for later access,
 * which is set only once onCreateView has run.
 */
package com.lorvaria.cleaner.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.quavafen.web.handle.CommonWebMethodHandle
import wendu.dsbridge.DWebView

/**
 * 网页页：参数 key_tab_url 是网页地址；网页经 DSBridge 调用 CustomWebInterface，和命名空间 common 下的 CommonWebMethodHandle
 */
class SceneSdkWebFragment : Fragment() {

    lateinit var webContainer: WebContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = DWebView(requireContext())
        // Both objects are added before loadUrl, so scripts that run while the page loads can
        // already reach them.
        webView.addJavascriptObject(CustomWebInterface(activity), null)
        webView.addJavascriptObject(CommonWebMethodHandle(webView), "common")
        // requireArguments throws if no argument bundle was set; a missing key_tab_url loads an
        // empty URL.
        webView.loadUrl(requireArguments().getString("key_tab_url", ""))
        webContainer = WebContainer(webView)
        return webView
    }

    /** 装着网页的容器 */
    class WebContainer(val webView: WebView)
}
