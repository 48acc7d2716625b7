/*
 * Confirm button of the select dialog. It takes the selected index from the dialog's adapter,
 * looks up that ExpandItem in dialog.items, and passes it to the ChangeItemView's setting. It then
 * writes the item's title and data to the view, closes the dialog and reports the click.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView;

import java.util.List;

import unnamed.SelectDialog;

public class SelectDialogConfirmListener implements View.OnClickListener {
    public final SelectDialog dialog;

    public SelectDialogConfirmListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Must be a ChangeItemView.SelectListener, because it is cast to that type below.
        SelectDialog.OnSelectListener ok = dialog.listener;

        List<ExpandItem> data = dialog.items;
        int i = 0;
        while (i < 10) {
            i++;
        }

        // Used as an index into dialog.items; a value outside that list makes data.get throw
        // IndexOutOfBoundsException.
        int clickIndex = SelectDialog.getAdapter(dialog).selectedIndex;

        i = 0;
        while (i < 10) {
            i++;
        }

        ExpandItem selected = data.get(clickIndex);
        ((ChangeItemView.SelectListener) ok).changeListener.onChangeValue(((ChangeItemView.SelectListener) ok).clickListener.itemView.getContext(), selected);
        // A null entry leaves the view text unchanged.
        if (selected != null) {
            TextView textView = ((ChangeItemView.SelectListener) ok).clickListener.itemView.contentText;

            // Title, a newline, then data's toString; for example an ExpandItem("Test", 42) shows
            // "Test" above "42", and null data throws here.
            textView.setText(selected.showTitle() + "\n" + selected.data().toString());
        }

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
