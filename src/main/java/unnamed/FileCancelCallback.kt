/*
 * Implements () -> Unit so an instance can serve as a plain callback.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils

/**
 * 取消选择文件时记日志
 */
class FileCancelCallback : () -> Unit {
    override fun invoke() {
        LogUtils.d("取消选择文件")
    }
}
