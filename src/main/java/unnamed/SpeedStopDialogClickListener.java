/*
 * Click handler that closes the speed stop hint dialog and reports the view click to Sensors
 * Analytics. The dialog is held through its AnimationDialog type, so dismiss resolves to any
 * override in SpeedStopHintDialog, and a null dialog throws before anything is closed.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog;
import com.lorvaria.cleaner.view.dialog.AnimationDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedStopDialogClickListener implements View.OnClickListener {
    public final SpeedStopHintDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnimationDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SpeedStopDialogClickListener(SpeedStopHintDialog dialog) {
        this.dialog = dialog;
    }
}
