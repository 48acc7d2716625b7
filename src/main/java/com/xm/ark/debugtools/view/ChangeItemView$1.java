package com.xm.ark.debugtools.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.SelectDialog;

/**
 * 点击选择 item：弹出选择对话框
 */
public class ChangeItemView$1 implements View.OnClickListener {
    public final ChangeItemView itemView;
    public final DebugModelItemChangeFac$DebugModelItemChange.ISettingChange val$changeListener;

    public ChangeItemView$1(ChangeItemView itemView, DebugModelItemChangeFac$DebugModelItemChange.ISettingChange changeListener) {
        this.itemView = itemView;
        this.val$changeListener = changeListener;
    }

    @Override
    public void onClick(View v) {
        new SelectDialog(itemView.getContext(), val$changeListener.expandItems(),
                new ChangeItemView$1$SelectListener(this, val$changeListener)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
