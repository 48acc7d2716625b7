/*
 * Forwards a file-list result to cwi.setFileListData, passing null unchanged.
 */
package com.lorvaria.cleaner.web

import com.zp.z_file.content.ZFileBean

class FileListCallback(private val cwi: CustomWebInterface) : (List<ZFileBean>?) -> Unit {


    override fun invoke(data: List<ZFileBean>?) {
        cwi.setFileListData(data)
    }
}
