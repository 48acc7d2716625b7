package unnamed

import java.text.DecimalFormat

/** Formats a byte count as a number with one decimal at most and its unit (B, KB, MB, GB, TB). */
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
        return FileSize(DecimalFormat("0.#").format(value), UNITS[unit])
    }
}
