/*
 * Shows a container under the deep-scan list that first holds a loading-tip text view and is then
 * handed to an AdWorker as the banner holder, after which the ad starts loading. When the
 * AdCloseListener fires, it hides the whole container. After the first layout pass, a
 * VipInfoObserver that receives this activity watches the account's VIP state, with this activity
 * as the lifecycle owner. The ad workers, the tip view and the layout flag are public fields, so
 * code holding the activity can reach them. onDestroy releases both ad workers.
 */
package com.defianttech.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.defianttech.diskdiggerpro.R
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdCloseListener
import unnamed.TrackingManager
import unnamed.VipInfoObserver

/**
 * 深度扫描页：列表下方的广告和会员横幅
 */
@Route(path = "/deepscan/DigDeeperActivity")
class DigDeeperActivity : AppCompatActivity() {
    @JvmField
    var adWorker: AdWorker? = null

    @JvmField
    var interstitialWorker: AdWorker? = null

    @JvmField
    var adTipView: AdTipView? = null

    @JvmField
    val layoutState = LayoutState()

    /**
     * Caches findViewById results by id; getOrPut treats a stored null as missing, so an id that
     * found nothing is looked up again on each call.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * True as soon as finishing has begun, not only once the activity is destroyed.
     */
    val isActivityFinished: Boolean
        get() = isFinishing || isDestroyed

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dig_deeper)
        val container = findCachedViewById(R.id.fl_container) as FrameLayout
        adTipView = AdTipView(this).also { container.addView(it) }
        val params = AdWorkerParams()
        params.bannerContainer = container
        // 广告结束（关闭或失败）后收起广告区
        adWorker = AdWorker(this, SceneAdRequest(AD_POSITION), params, AdCloseListener({ container.visibility = View.GONE }, this))
        adWorker?.load()
        // 第一次布局之后才观察会员状态：列表按量好的高度加高
        container.post { TrackingManager.getInstance().account.vipState.observe(this, VipInfoObserver(this)) }
    }

    override fun onDestroy() {
        // Both workers are released before super.onDestroy; interstitialWorker is not set in this
        // class, so it is only destroyed here if other code has assigned it.
        adWorker?.destroy()
        interstitialWorker?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The ad position id passed to SceneAdRequest when the banner worker is built.
         */
        const val AD_POSITION = "30018"
    }
}

/**
 * A single mutable flag, shared by reference through the activity's layoutState field.
 */
class LayoutState {
    // 列表还没有因为会员横幅收起而加高
    @JvmField
    var needsLayoutAdjust = true
}

/**
 * 广告加载时的提示
 */
class AdTipView(context: Context) : AppCompatTextView(context) {
    init {
        text = "广告加载中…"
        gravity = Gravity.CENTER
    }

    /**
     * GONE rather than INVISIBLE, so the tip no longer takes space in the container.
     */
    fun hide() {
        visibility = View.GONE
    }
}
