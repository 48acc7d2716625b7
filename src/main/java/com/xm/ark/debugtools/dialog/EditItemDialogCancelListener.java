/*
 * Cancel button of the edit dialog: it closes the dialog without passing the typed text to any
 * setting, then reports the click to SensorsData.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditItemDialog;

public class EditItemDialogCancelListener implements View.OnClickListener {
    public final EditItemDialog dialog;

    public EditItemDialogCancelListener(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dismisses first; the text typed into the dialog is discarded.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
