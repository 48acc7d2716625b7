/*
 * Dialog whose content frame starts at 80% scale each time it is shown and grows to full size over
 * 200 ms.
 */
package com.lorvaria.cleaner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 弹出时内容从小放大的对话框
 */
public class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the shrink is reapplied before each grow.
        View content = findViewById(android.R.id.content);
        content.setScaleX(0.8f);
        content.setScaleY(0.8f);
        content.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
