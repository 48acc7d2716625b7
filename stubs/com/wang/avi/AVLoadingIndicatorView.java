// Stand-in for AVLoadingIndicatorView (com.wang.avi): draws a BaseIndicatorController and runs its animations while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.List;

import unnamed.IndicatorAnimation;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseIndicatorController controller;
    private List<IndicatorAnimation> animations;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the paint color is fixed and attrs only reach View; the library reads the
        // indicator's color and type from its XML attributes.
        paint.setColor(0xFF3F8CFF);
    }

    public void setIndicatorController(BaseIndicatorController controller) {
        this.controller = controller;
        controller.target = this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        stop();
        if (getVisibility() == VISIBLE) {
            animations = controller.createAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (controller != null) {
            controller.draw(canvas, paint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void stop() {
        if (animations != null) {
            for (IndicatorAnimation animation : animations) {
                animation.cancel();
            }
            animations = null;
        }
    }
}
