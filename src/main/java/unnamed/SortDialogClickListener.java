/*
 * Click handler that checks the sort dialog it was created with is non-null, dismisses it and
 * reports the click to Sensors Analytics. It does not apply any sorting.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zp.z_file.ui.dialog.ZFileSortDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SortDialogClickListener implements View.OnClickListener {
    public final ZFileSortDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SortDialogClickListener(ZFileSortDialog dialog) {
        this.dialog = dialog;
    }
}
