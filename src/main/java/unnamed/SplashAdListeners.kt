/*
 * Three ad callbacks share one SplashAdHolder. On failure each one clears its ad slot in the
 * holder, banner and feed ads are shown when they load, and the interstitial slot is also cleared
 * when the ad closes.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * 横幅广告：加载后展示到容器里；失败时容器空着就收起，下次 loadAds 重新创建
 */
class ContainerAdListener(private val activity: Activity, private val holder: SplashAdHolder, private val container: ViewGroup) : SimpleAdListener() {
    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
        // The safe call skips showing if the slot has already been cleared.
        holder.bannerAd?.show(activity)
    }

    override fun onAdFailed(msg: String) {
        holder.bannerAd = null
        // The container is hidden only if it is empty, so a view already placed in it stays
        // visible.
        if (container.childCount == 0) {
            container.visibility = View.GONE
        }
    }
}

/**
 * 插屏广告：只预加载；失败或关闭后下次 loadAds 重新创建
 */
class InterstitialAdListener(activity: Activity, private val holder: SplashAdHolder) : SimpleAdListener() {
    override fun onAdFailed(msg: String) {
        holder.interstitialAd = null
    }

    override fun onAdClosed() {
        holder.interstitialAd = null
    }
}

/**
 * 信息流广告：加载后展示到容器里；失败时下次 loadAds 重新创建
 */
class FeedAdListener(private val activity: Activity, private val holder: SplashAdHolder) : SimpleAdListener() {
    override fun onAdLoaded() {
        holder.feedAd?.show(activity)
    }

    override fun onAdFailed(msg: String) {
        holder.feedAd = null
    }
}
