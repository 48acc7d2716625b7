/*
 * Function object that, given a fragment or activity, starts ZFileManager with a
 * FileManagerCallback bound to the stored web interface.
 */
package com.lorvaria.cleaner.web

import unnamed.FragmentOrActivity
import unnamed.ZFileManager

/** 打开文件选择，选中的文件交给 CustomWebInterface */
class GoToFileManagerBlock(private val cwi: CustomWebInterface) : (FragmentOrActivity) -> Unit {

    override fun invoke(foa: FragmentOrActivity) {
        ZFileManager.instance.start(foa, FileManagerCallback(cwi))
    }
}
