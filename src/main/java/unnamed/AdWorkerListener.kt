/*
 * Shows the deep scan page's interstitial ad once it has loaded. It does nothing if the activity
 * is finished or has no worker.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity

/**
 * 深度扫描页的插屏广告：加载后展示
 */
class AdWorkerListener(private val activity: DigDeeperActivity) : SimpleAdListener() {
    override fun onAdLoaded() {
        if (!activity.isActivityFinished) {
            activity.interstitialWorker?.show(activity)
        }
    }
}
