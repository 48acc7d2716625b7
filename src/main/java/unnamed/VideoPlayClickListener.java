package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zp.z_file.R;
import com.zp.z_file.ui.ZFileVideoPlayActivity;
import com.zp.z_file.ui.ZFileVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final ZFileVideoPlayActivity activity;
    public final String videoPath;

    @Override
    public final void onClick(View view) {
        ZFileVideoPlayActivity activity = this.activity;
        String str = this.videoPath;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$videoPath");
        ((ZFileVideoPlayer) activity.oOoooO0O(R.id.video_player)).setVideoPath(str);
        ((ZFileVideoPlayer) activity.oOoooO0O(R.id.video_player)).OO0000O();
        view.setVisibility(8);
        ((ImageView) activity.oOoooO0O(R.id.video_img)).setVisibility(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public VideoPlayClickListener(ZFileVideoPlayActivity zFileVideoPlayActivity, String str) {
        this.activity = zFileVideoPlayActivity;
        this.videoPath = str;
    }
}
