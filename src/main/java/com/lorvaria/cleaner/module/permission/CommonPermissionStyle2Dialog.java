/*
 * Storage-permission dialog that, when built, stores the caller's pendingAction and callback in
 * static fields of AdViewHelper. It then hands its confirm button a PermissionDialogClickListener.
 * Because the fields are static, building a second dialog replaces what the first one stored.
 */
package com.lorvaria.cleaner.module.permission;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvaria.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AdViewHelper;
import unnamed.PermissionDialogClickListener;

/**
 * 存储权限弹窗（样式二），点击开启后申请存储权限
 */
public class CommonPermissionStyle2Dialog extends AppCompatDialog {

    /** pendingAction、callback：存储权限被拒时要做的事，由打开弹窗的页面给出 */
    public CommonPermissionStyle2Dialog(Context context, Object pendingAction, Function1<Object, Unit> callback) {
        super(context);
        AdViewHelper.pendingAction = pendingAction;
        AdViewHelper.callback = callback;
        setContentView(R.layout.dialog_permission_style2);
        findViewById(R.id.tv_confirm).setOnClickListener(new PermissionDialogClickListener(this));
    }
}
