/*
 * Walks all of external storage and groups the matched files by parent folder. For example, three
 * matches in one folder and one in another give two beans, with imageCount 3 and 1.
 */
package unnamed

import android.app.Activity
import com.zp.z_file.content.ZFileBean
import java.io.File

/**
 * 扫描图片，按文件夹归拢：每个文件夹一个 ZFileBean，imageCount 是其中的图片数
 */
class MediaImageAsync(activity: Activity, callback: (MutableList<ZFileBean>?) -> Unit) :
    MediaFileAsync(activity, "", callback) {

    override fun collect(files: List<File>): MutableList<ZFileBean> =
        files.groupBy { it.parentFile!! }.mapTo(mutableListOf()) { (folder, images) ->
            ZFileBean(folder).apply { imageCount = images.size }
        }
}
