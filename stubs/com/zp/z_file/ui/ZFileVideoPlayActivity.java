// Stand-in for the ZFile library (com.zp.z_file): the video play screen.
package com.zp.z_file.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zp.z_file.R;

import unnamed.VideoPlayClickListener;

/**
 * 播放 videoPath 的视频：点播放按钮开始
 */
public class ZFileVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zfile_activity_video_play);
        findViewById(R.id.video_play).setOnClickListener(new VideoPlayClickListener(this, getIntent().getStringExtra("videoPath")));
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
