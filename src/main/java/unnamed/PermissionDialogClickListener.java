/*
 * Click handler for the permission dialog's button. It closes the dialog, starts a permission
 * request whose result goes to a callback holding the dialog, sets the PermissionSettings granted
 * flag to true at once without waiting for that result, and reports the click to Sensors
 * Analytics.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.permission.CommonPermissionStyle2Dialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final CommonPermissionStyle2Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonPermissionStyle2Dialog this$0 = this.dialog;
        this$0.dismiss();
        PermissionRequester.request(null, new PermissionRequestCallback(this$0), null);
        PermissionSettings.setPermissionGranted(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public PermissionDialogClickListener(CommonPermissionStyle2Dialog dialog) {
        this.dialog = dialog;
    }
}
