package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

import unnamed.SelectDialog;

/**
 * 选择对话框确定时，把选中项交给 item 的设置并在视图上展示
 */
public class ChangeItemView$1$SelectListener implements SelectDialog.OnSelectListener {
    public final ChangeItemView$1 this$0;
    public final DebugModelItemChangeFac$DebugModelItemChange.ISettingChange val$changeListener;

    public ChangeItemView$1$SelectListener(ChangeItemView$1 this$0, DebugModelItemChangeFac$DebugModelItemChange.ISettingChange changeListener) {
        this.this$0 = this$0;
        this.val$changeListener = changeListener;
    }
}
