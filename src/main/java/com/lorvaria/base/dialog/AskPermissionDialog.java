/*
 * Shows the storage-permission explanation in the shared dialog_permission layout. Each button
 * dismisses the dialog before calling the matching listener method. setOnPermissionListener must
 * be called before either button is tapped, or the tap throws a NullPointerException.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvaria.cleaner.R;

/**
 * 申请存储权限前的说明弹窗
 */
public class AskPermissionDialog extends AppCompatDialog {
    private OnPermissionListener listener;

    public AskPermissionDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.permission_ask_message);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    public void setOnPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
    }

    public interface OnPermissionListener {
        void onCancel();

        void onConfirm();
    }
}
