/*
 * Scale-in dialog for leaving a running boost; its confirm button gets a
 * SpeedStopDialogClickListener that is handed this dialog.
 */
package com.lorvaria.cleaner.module.home.speed;

import android.content.Context;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.dialog.AnimationDialog;

import unnamed.SpeedStopDialogClickListener;

/**
 * 加速中途离开时的提示
 */
public class SpeedStopHintDialog extends AnimationDialog {
    public SpeedStopHintDialog(Context context) {
        super(context, R.layout.dialog_speed_stop_hint);
        findViewById(R.id.tv_confirm).setOnClickListener(new SpeedStopDialogClickListener(this));
    }
}
