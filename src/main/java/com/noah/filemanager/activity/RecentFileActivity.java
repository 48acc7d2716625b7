package com.noah.filemanager.activity;

/**
 * 最近文件：图片、文档和安装包
 */
public class RecentFileActivity extends MimeTypesActivity {

    @Override
    protected String type() {
        return "recent";
    }
}
