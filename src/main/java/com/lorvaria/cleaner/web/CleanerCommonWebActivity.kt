/*
 * Shows a web page inside a SceneSdkWebFragment: onCreate reads htmlUrl from the intent, passes it
 * under "key_tab_url" and adds the fragment to container aiw5. While
 * CustomWebInterface.takeOverBackPressed is true, back presses go to the page's onBackPressed()
 * script instead of closing the activity. Every finish reports result code 898 to the caller.
 */
package com.lorvaria.cleaner.web

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elucid.gtsanony.R
import com.lorvaria.base.base.activity.BaseActivity
import unnamed.WebScriptHelper
import unnamed.gtsa_anony
import wendu.dsbridge.DWebView

@Route(path = "/app/CleanerCommonWebActivity")
class CleanerCommonWebActivity : BaseActivity() {

    @Autowired(name = "htmlUrl")
    @JvmField
    var htmlUrl: String = ""

    override fun finish() {
        // Set before super.finish so the result is delivered to the caller.
        setResult(898)
        super.finish()
    }

    var webFragment: SceneSdkWebFragment? = null

    override fun onBackPressed() {
        val fragment = webFragment
        if (fragment != null) {
            // Read on each press, so its current value at that moment decides who handles back.
            val takeOverBackPressed = CustomWebInterface.takeOverBackPressed
            if (takeOverBackPressed) {
                // Returning here skips super.onBackPressed, so the activity stays open and the
                // page handles back.
                WebScriptHelper.evaluateJavascript(fragment.webContainer.webView as DWebView, "javascript:onBackPressed()")
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarColor below only takes effect with this flag set and FLAG_TRANSLUCENT_STATUS
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 让导航栏和状态栏都透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        val win = window
        win.statusBarColor = Color.TRANSPARENT


        setContentView(R.layout.ej)
        // Re-reads the extra directly, replacing whatever injection set.
        htmlUrl = "${intent.getStringExtra("htmlUrl")}"
        "页端链接=$htmlUrl"
        // Local copy so the apply block stores a fixed String in the bundle.
        val htmlUrl = htmlUrl

        webFragment = SceneSdkWebFragment().apply {
            arguments = Bundle().apply { putString("key_tab_url", htmlUrl) }
        }
        webFragment?.let {
            // Skips adding a fragment that is already attached; commitAllowingStateLoss avoids an
            // exception if state was already saved.
            if (!it.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.aiw5, it, it.javaClass.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        gtsa_anony.confusion(
            this
        )
    }
}
