package com.lorvaria.cleaner.module.permission;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvaria.cleaner.R;

import unnamed.PermissionDialogClickListener;

/**
 * 存储权限弹窗（样式二），点击开启后申请存储权限
 */
public class CommonPermissionStyle2Dialog extends AppCompatDialog {

    public CommonPermissionStyle2Dialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_style2);
        findViewById(R.id.tv_confirm).setOnClickListener(new PermissionDialogClickListener(this));
    }
}
