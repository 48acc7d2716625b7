// Stand-in for AVLoadingIndicatorView's BaseIndicatorController (com.wang.avi): the members the app's indicators call.
package com.wang.avi.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import unnamed.IndicatorAnimation;

/** Draws one indicator on its target view and makes the animations that move it. */
public abstract class BaseIndicatorController {

    /** The view the indicator draws on. */
    public View target;

    /** Width of the target view. */
    public int getWidth() {
        return target.getWidth();
    }

    /** Height of the target view. */
    public int getHeight() {
        return target.getHeight();
    }

    /** Draws the indicator. */
    public abstract void draw(Canvas canvas, Paint paint);

    /** Creates and starts the animations. */
    public abstract List<IndicatorAnimation> createAnimation();
}
