/*
 * Keeps non-empty ZFileBeans changed within the last calendar month, newest first.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Calendar

/**
 * 最近文件的规则，网页的 queryRecentFiles 和最近文件页共用：近一个月改过的非空文件，新的在前
 */
object RecentFileRule {

    /** 一个月前，单位秒 */
    @JvmStatic
    fun startDate(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis / 1000
    }

    /** date 单位秒 */
    @JvmStatic
    fun keeps(size: Long, date: Long) = size > 0 && date >= startDate()

    /**
     * Bean dates are divided by 1000 before keeps, which compares seconds; sorting uses the
     * undivided value.
     */
    @JvmStatic
    fun apply(files: List<ZFileBean>) = files.filter { keeps(it.size, it.date / 1000) }.sortedByDescending { it.date }
}
