/*
 * Click handler for the photo screen's select checkbox that copies the box's checked state onto
 * the current photo group and redraws that group's row.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PhotoSelectListener implements View.OnClickListener {
    public final PhotoActivity activity;

    @Override
    public final void onClick(View view) {
        PhotoActivity activity = this.activity;
        // The second argument is always false.
        activity.photoGroups.get(activity.currentIndex).setSelected(activity.selectCheckBox.isChecked(), false);
        // The adapter position is headerOffset plus the group index plus one; for example, offset
        // 1 and index 2 give row 4.
        activity.photoAdapter.notifyItemChanged(activity.headerOffset + activity.currentIndex + 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public PhotoSelectListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }
}
