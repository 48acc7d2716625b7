package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

/**
 * 编辑对话框确定时，把输入交给点开它的 item 视图
 */
public class EditItemView$1$EditListener implements EditItemDialog.OnEditListener {
    public final EditItemView$1 this$0;

    public EditItemView$1$EditListener(EditItemView$1 this$0) {
        this.this$0 = this$0;
    }
}
