/*
 * An AdWorker for one position that starts loading as soon as it is constructed. Results arrive
 * through the listener without a separate load() call.
 */
package unnamed

import android.app.Activity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 按广告位创建后就开始加载的广告
 */
class AutoLoadAdWorker(activity: Activity, position: String, params: AdWorkerParams, listener: IAdListener) :
    AdWorker(activity, SceneAdRequest(position), params, listener) {
    init {
        // Runs after the AdWorker constructor has finished, so load() sees a fully set-up worker.
        load()
    }
}
