/*
 * A frame for a feed ad under the clean result; every tap on the frame goes to
 * AdClickTracker.INSTANCE.
 */
package com.lorvaria.cleaner.module.home.junkclean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdClickTracker;

/**
 * 清理结果下方的信息流广告位
 */
public class CleanFlowAdView extends FrameLayout {

    public CleanFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(AdClickTracker.INSTANCE);
    }
}
