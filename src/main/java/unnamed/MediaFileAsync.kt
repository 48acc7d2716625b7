/*
 * Finds files by extension on a new background thread, then hands the list built by collect to the
 * callback on the activity's UI thread.
 */
package unnamed

import android.app.Activity
import android.os.Environment
import com.zp.z_file.content.ZFileBean
import java.io.File

/**
 * 在子线程扫描 path 文件夹自身（为空时整个外部存储）里后缀匹配的文件，回到主线程交给 callback
 */
open class MediaFileAsync(
    private val activity: Activity,
    private val path: String,
    private val callback: (MutableList<ZFileBean>?) -> Unit
) {

    fun scan(suffixes: Array<String>) {
        val root = if (path.isEmpty()) Environment.getExternalStorageDirectory() else File(path)
        Thread {
            // An empty path walks all depths, while any other path is walked to depth 1, which
            // covers only that folder's direct children. Suffixes must be lower case with no dot:
            // "jpg" matches A.JPG, but "JPG" matches nothing, and the extension of a.tar.gz is gz.
            val files = root.walk().maxDepth(if (path.isEmpty()) Int.MAX_VALUE else 1).filter { it.isFile && it.extension.lowercase() in suffixes }.toList()
            val result = collect(files)
            activity.runOnUiThread { callback(result) }
        }.start()
    }

    /** 每个文件一个 ZFileBean */
    protected open fun collect(files: List<File>): MutableList<ZFileBean> = files.mapTo(mutableListOf()) { ZFileBean(it) }
}
