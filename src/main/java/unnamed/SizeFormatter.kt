package unnamed

import java.util.Locale

/**
 * 把字节数换算成带单位的大小
 */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(size: Long): FileSize {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return FileSize(if (unit == 0) size.toString() else String.format(Locale.US, "%.1f", value), UNITS[unit])
    }
}
