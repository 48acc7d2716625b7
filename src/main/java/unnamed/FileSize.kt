package unnamed

/** A formatted size: the number and its unit, printed together. */
data class FileSize(val value: String, val unit: String) {
    override fun toString() = value + unit
}
