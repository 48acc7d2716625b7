package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewHolderImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/** A click on a photo's checkbox checks or unchecks the photo the cell shows. */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final DuplicateViewHolderImage holder;

    public CheckBoxClickListener(DuplicateViewHolderImage holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.item.setSelected(holder.checkBox.isChecked(), true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
