/*
 * Fills the activity's htmlUrl from the launching intent's extras when ARouter injects it, keeping
 * the current value if no value is available.
 */
package com.lorvaria.cleaner.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CleanerCommonWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CleanerCommonWebActivity
        // getString with a default returns the current htmlUrl when the key is missing, and the
        // elvis keeps it when the extras bundle is null.
        substitute.htmlUrl = substitute.intent.extras?.getString("htmlUrl", substitute.htmlUrl) ?: substitute.htmlUrl

    }
}
