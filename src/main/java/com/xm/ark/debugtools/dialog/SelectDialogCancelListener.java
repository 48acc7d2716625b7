/*
 * Cancel button of the select dialog: it resets the dialog's adapter, closes the dialog without
 * calling any item setting, then reports the click.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.SelectDialog;

public class SelectDialogCancelListener implements View.OnClickListener {
    public final SelectDialog dialog;

    public SelectDialogCancelListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reset runs before dismiss, and no choice is passed to the ChangeItemView's setting.
        SelectDialog.getAdapter(dialog).reset();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
