/*
 * Implements (List<ZFileBean>) -> Unit; the whole list goes into one debug log call.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.zp.z_file.content.ZFileBean

/**
 * 选好文件时记日志
 */
class FileSelectCallback : (List<ZFileBean>) -> Unit {
    override fun invoke(list: List<ZFileBean>) {
        LogUtils.d("选中文件", list)
    }
}
