/*
 * Confirm button of the edit dialog. It reads the typed text, reaches the EditItemView through the
 * dialog's listener, and passes the text to the item setting's onChangeValue. The view's value
 * text changes only when that call returns true. The dialog closes in every case, and the click is
 * reported to SensorsData.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.view.EditItemView;

import java.util.Objects;

import unnamed.EditItemDialog;

public class EditItemDialogConfirmListener implements View.OnClickListener {
    public final EditItemDialog dialog;

    public EditItemDialogConfirmListener(EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        EditItemDialog.OnEditListener listener = dialog.listener;
        int j = 0;
        while (j < 10) {
            j++;
        }
        EditText editText = dialog.editText;
        String text =
                editText.getText().toString();
        // The dialog's listener must be an EditItemView.EditListener: another type throws
        // ClassCastException here, and a null one fails the requireNonNull check.
        EditItemView.EditListener ok = (EditItemView.EditListener) listener;
        Objects.requireNonNull(ok);
        // Checks in order: text present, item present, then the setting accepts the text. For
        // example, AdShowDebugLoadAdItem returns false when building the request throws, so the
        // old value stays.
        if (text != null && EditItemView.getDebugModelItem(ok.clickListener.itemView) != null &&
                EditItemView.getDebugModelItem(ok.clickListener.itemView).getIDebugModelItemSetting().onChangeValue(ok.clickListener.itemView.getContext(), text)) {
            TextView valueText = ok.clickListener.itemView.valueText;
            valueText.setText(text);
        }
        // Closes whether or not the change was accepted.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = 0;

        while (i < 10) {
            i++;
        }
    }
}
