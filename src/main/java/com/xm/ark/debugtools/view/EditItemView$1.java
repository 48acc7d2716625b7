package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.EditItemDialog;

/**
 * 点击编辑 item：弹出编辑对话框，输入框里是当前值
 */
public class EditItemView$1 implements View.OnClickListener {
    public final EditItemView itemView;

    public EditItemView$1(EditItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit setting = EditItemView.getDebugModelItem(itemView).getIDebugModelItemSetting();
        new EditItemDialog(itemView.getContext(), setting.editDialogTitleShow(), itemView.valueText.getText().toString(),
                setting.rightButtonShow(), new EditItemView$1$EditListener(this)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
