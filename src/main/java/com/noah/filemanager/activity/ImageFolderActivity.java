/*
 * File list fixed to the image_folder type, which lists folders of images; start opens it from any
 * activity.
 */
package com.noah.filemanager.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片文件夹列表，点开一个文件夹列出其中的图片
 */
public class ImageFolderActivity extends MimeTypesActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ImageFolderActivity.class));
    }

    @Override
    protected String type() {
        return "image_folder";
    }
}
