/*
 * Holds one recent-file entry, keeping the size only as the text produced by FileSize.toString at
 * construction.
 */
package com.lorvaria.base.bean.clean

import unnamed.FileSize

/** 最近文件：类型（image_folder、APK、documents）、日期、文件名、文件夹名、大小、文件夹里的图片数和前三张图 */
class RecentFile(
    val fileType: String,
    val fileDate: String,
    val fileName: String,
    val folderName: String,
    fileSize: FileSize,
    val imgCount: Int,
    val folderPath: String,
    val path: String,
    val imgList: List<String>
) {
    val fileSizeStr = fileSize.toString()
}
