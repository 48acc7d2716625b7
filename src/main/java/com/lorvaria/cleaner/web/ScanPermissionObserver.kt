package com.lorvaria.cleaner.web

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.PermissionResult

/**
 * Opens the camera scan screen with scanType only when a permission result is granted; denial,
 * errors and completion do nothing.
 */
class ScanPermissionObserver(private val scanType: String?) :Observer<Any> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(result: Any) {
        // Throws ClassCastException if the stream emits anything other than PermissionResult.
        val permission = result as PermissionResult
        if (permission.granted) {
            ARouter.getInstance().build("/scanner/ScanCameraActivity")
                .withString("scanType", scanType!!)
                .navigation()
        }
    }

    override fun onError(e: Throwable) {

    }
}
