/*
 * Configures a ZFileBuilder through AppConfig, routing its results to cwi via FileListCallback.
 */
package com.lorvaria.cleaner.web

import unnamed.AppConfig
import unnamed.ZFileBuilder

class FileManagerCallback(private val cwi: CustomWebInterface) : (ZFileBuilder) -> Unit {
    override fun invoke(zfile: ZFileBuilder) {
        AppConfig.configure(zfile, FileListCallback(cwi))
    }

}
