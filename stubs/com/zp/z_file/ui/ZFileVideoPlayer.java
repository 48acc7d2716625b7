// Stand-in for the ZFile library (com.zp.z_file): its video player view, played by Android's VideoView.
package com.zp.z_file.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ZFileVideoPlayer extends VideoView {

    public ZFileVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始播放 */
    public void play() {
        start();
    }
}
