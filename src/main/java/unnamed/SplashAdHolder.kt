package unnamed

import android.app.Activity
import android.os.Build
import android.view.ViewGroup

class SplashAdHolder {
    @JvmField
    var interstitialAd: AutoLoadAdWorker? = null

    @JvmField
    var feedAd: AutoLoadAdWorker? = null

    @JvmField
    var bannerAd: AutoLoadAdWorker? = null

    fun getInterstitialAd(): SimpleAdListener? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    fun getFeedAd(): SimpleAdListener? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    fun getBannerAd(): SimpleAdListener? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    fun loadAds(activity: Activity, container: ViewGroup) {
        val posId = StringResolver.resolve("")
        if (bannerAd == null) {
            val params = AdParamsFactory.createParams(container)
            bannerAd = AutoLoadAdWorker(activity, posId, params, ContainerAdListener(activity, this, container))
        }

        val intiad = StringResolver.resolve("")
        if (interstitialAd == null) {
            val params = AdParamsFactory.createParams(null)
            interstitialAd = AutoLoadAdWorker(activity, intiad, params, InterstitialAdListener(activity, this))
        }

        val feedId = StringResolver.resolve("")
        if (feedAd == null) {
            val params = AdParamsFactory.createParams(container)
            feedAd = AutoLoadAdWorker(activity, feedId, params, FeedAdListener(activity, this))
        }

        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setPreloadEnabled(enabled: Boolean) {
        for (i in 0 until 10) {
        }
    }

    fun setReloadEnabled(enabled: Boolean) {
        for (i in 0 until 10) {
        }
    }

    fun setDebugEnabled(enabled: Boolean) {
        for (i in 0 until 10) {
        }
    }
}
