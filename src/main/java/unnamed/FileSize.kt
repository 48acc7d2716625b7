package unnamed

/**
 * 文件大小：数值和单位
 */
data class FileSize(val value: String, val unit: String) {
    override fun toString() = value + unit
}
