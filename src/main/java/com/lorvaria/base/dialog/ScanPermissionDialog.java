/*
 * Shows the camera-permission explanation in the shared dialog_permission layout. Cancel only
 * dismisses the dialog and sends no callback. Confirm dismisses the dialog and then calls the
 * listener given to the constructor, which must not be null.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvaria.cleaner.R;

/**
 * 扫描前申请相机权限的说明弹窗
 */
public class ScanPermissionDialog extends AppCompatDialog {

    public ScanPermissionDialog(Activity activity, OnConfirmListener listener) {
        super(activity);
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.permission_scan_message);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
