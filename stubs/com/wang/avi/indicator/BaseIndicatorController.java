// Stand-in for AVLoadingIndicatorView's BaseIndicatorController (com.wang.avi), under the member names the app's indicators call.
package com.wang.avi.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import unnamed.IndicatorAnimation;

/** Draws one indicator on its target view and makes the animations that move it. */
public abstract class BaseIndicatorController {

    /** The view the indicator draws on. */
    public View OO0000O;

    /** Width of the target view. */
    public int oo0OO0o() {
        return OO0000O.getWidth();
    }

    /** Height of the target view. */
    public int oOooO0O0() {
        return OO0000O.getHeight();
    }

    /** Draws the indicator. */
    public abstract void oo00Oo0O(Canvas canvas, Paint paint);

    /** Creates and starts the animations. */
    public abstract List<IndicatorAnimation> OO0000O();
}
