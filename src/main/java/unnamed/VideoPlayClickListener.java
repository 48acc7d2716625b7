/*
 * Click handler for the video screen's play control. It loads the stored path into the player,
 * starts playback, and then hides both the clicked view and the preview image.
 */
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
        // The activity and the path must both be non-null; a null throws before playback starts.
        Intrinsics.checkNotNullParameter(str, "$videoPath");
        ((ZFileVideoPlayer) activity._$_findCachedViewById(R.id.video_player)).setVideoPath(str);
        ((ZFileVideoPlayer) activity._$_findCachedViewById(R.id.video_player)).play();
        // The clicked view and the image are set to GONE, so they take no layout space once the
        // video is playing.
        view.setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(R.id.video_img)).setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public VideoPlayClickListener(ZFileVideoPlayActivity zFileVideoPlayActivity, String str) {
        this.activity = zFileVideoPlayActivity;
        this.videoPath = str;
    }
}
