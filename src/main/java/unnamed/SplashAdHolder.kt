/*
 * Builds up to three AutoLoadAdWorker instances (banner, interstitial, feed) in loadAds, each with
 * its own listener that is handed this holder. The workers sit in public @JvmField fields, so Java
 * callers read them directly.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

class SplashAdHolder {
    @JvmField
    var interstitialAd: AutoLoadAdWorker? = null

    @JvmField
    var feedAd: AutoLoadAdWorker? = null

    @JvmField
    var bannerAd: AutoLoadAdWorker? = null

    fun getInterstitialAd(): SimpleAdListener? {
        return null
    }

    fun getFeedAd(): SimpleAdListener? {
        return null
    }

    fun getBannerAd(): SimpleAdListener? {
        return null
    }

    /**
     * Each worker is created only while its field is still null, so later calls keep the first
     * workers, activity and container. Each id is still resolved on every call.
     */
    fun loadAds(activity: Activity, container: ViewGroup) {
        val posId = StringResolver.resolve("")
        if (bannerAd == null) {
            val params = AdParamsFactory.createParams(container)
            // Only the banner listener is also given the container.
            bannerAd = AutoLoadAdWorker(activity, posId, params, ContainerAdListener(activity, this, container))
        }

        val intiad = StringResolver.resolve("")
        if (interstitialAd == null) {
            // The interstitial params are built without the container, unlike the banner and feed
            // params.
            val params = AdParamsFactory.createParams(null)
            interstitialAd = AutoLoadAdWorker(activity, intiad, params, InterstitialAdListener(activity, this))
        }

        val feedId = StringResolver.resolve("")
        if (feedAd == null) {
            val params = AdParamsFactory.createParams(container)
            feedAd = AutoLoadAdWorker(activity, feedId, params, FeedAdListener(activity, this))
        }
    }

    fun setPreloadEnabled(enabled: Boolean) {
    }

    fun setReloadEnabled(enabled: Boolean) {
    }

    fun setDebugEnabled(enabled: Boolean) {
    }
}
