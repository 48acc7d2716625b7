/*
 * File list fixed to the audio type, so the audio suffixes drive both its scan and its filter
 * choices.
 */
package com.noah.filemanager.activity;

/**
 * 音频列表
 */
public class AudioListActivity extends MimeTypesActivity {

    @Override
    protected String type() {
        return "audio";
    }
}
