/*
 * Wraps the tracked account's VIP flag as one static property: reads go straight to the account,
 * and each write sets vipState through ThreadUtils.runOnUiThread.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel

import com.blankj.utilcode.util.ThreadUtils
import unnamed.TrackingManager

/**
 * 会员状态：就是 TrackingManager 账号里的 vipState
 */
object VipDialogViewModel {

    @JvmStatic
    var isVip: Boolean
        get() = TrackingManager.getInstance().account.isVip
        set(value) = ThreadUtils.runOnUiThread { TrackingManager.getInstance().account.vipState.value = value }
}
