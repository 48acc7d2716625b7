// Stand-in for the ZFile library (com.zp.z_file): one file or folder of the file picker.
package com.zp.z_file.content

import java.io.File

/**
 * 文件信息；imageCount 是图片文件夹里的图片数
 */
data class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    var date: Long = 0,
    var size: Long = 0,
    var imageCount: Int = 0
) {
    constructor(file: File) : this(file.name, file.isFile, file.path, file.lastModified(), file.length())
}
