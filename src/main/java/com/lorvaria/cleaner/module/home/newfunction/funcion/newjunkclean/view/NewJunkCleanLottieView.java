/*
 * Lottie view that posts a LottieFinishRunnable to its own queue when its animation ends. It holds
 * a public listener field that the owning page sets to itself.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.LottieFinishRunnable;

/**
 * 垃圾扫描动画：播完后通知页面
 */
public class NewJunkCleanLottieView extends LottieAnimationView {
    public AnimationListener animationListener;

    public NewJunkCleanLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting defers the runnable until after the animator's end dispatch has
                // returned, instead of running it inside that dispatch.
                post(new LottieFinishRunnable(NewJunkCleanLottieView.this));
            }
        });
    }

    public interface AnimationListener {
        void onAnimationFinished();
    }
}
