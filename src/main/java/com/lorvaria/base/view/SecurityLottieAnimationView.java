/*
 * A Lottie view that can only be inflated from a layout, through its two-argument constructor;
 * playScanAnimation just starts the animation set in that layout.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 扫描动画，动画文件在布局里指定
 */
public class SecurityLottieAnimationView extends LottieAnimationView {

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playScanAnimation() {
        playAnimation();
    }
}
