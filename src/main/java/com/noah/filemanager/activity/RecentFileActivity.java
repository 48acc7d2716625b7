/*
 * Reuses MimeTypesActivity with the type "recent", narrowing every loaded list through
 * RecentFileRule.apply before the base class receives it.
 */
package com.noah.filemanager.activity;

import com.zp.z_file.content.ZFileBean;

import java.util.List;

import kotlin.Unit;
import unnamed.RecentFileRule;

/**
 * 最近文件：图片、文档和安装包，与网页的最近文件同一规则
 */
public class RecentFileActivity extends MimeTypesActivity {

    @Override
    protected String type() {
        return "recent";
    }

    @Override
    protected Unit loaded(List<ZFileBean> list) {
        return super.loaded(RecentFileRule.apply(list));
    }
}
