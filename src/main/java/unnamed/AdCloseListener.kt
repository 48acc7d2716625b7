/*
 * Drives an ad shown from a DigDeeperActivity. Once the ad loads, it is shown on the activity.
 * Once it is shown, the tip view is hidden and an interstitial ad is loaded. Closing, load failure
 * and either show failure all invoke the optional onFinished callback, so the caller can continue
 * after every terminal outcome.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest

class AdCloseListener(private val onFinished: (() -> Unit)?, private val activity: DigDeeperActivity) : SimpleAdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        onFinished?.invoke()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        onFinished?.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Shows through the activity's adWorker field, not through an object passed to this
        // listener; if that field is null, nothing is shown.
        activity.adWorker?.show(activity)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        onFinished?.invoke()
    }

    override fun onAdShowed() {
        super.onAdShowed()

        activity.adTipView?.hide()
        if (!activity.isActivityFinished) {
            // Only a debug build with a VIP account skips the interstitial.
            if (!AppConfig.isDebug || !TrackingManager.getInstance().account.isVip) {
                // The worker is created once and reused by later showings.
                if (activity.interstitialWorker == null) {
                    activity.interstitialWorker = AdWorker(activity, SceneAdRequest("30019"), AdWorkerParams(), AdWorkerListener(activity))
                }
                activity.interstitialWorker?.load()
            }
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        onFinished?.invoke()
    }
}
