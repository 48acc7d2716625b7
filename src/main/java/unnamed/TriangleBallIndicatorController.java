/*
 * Loading indicator that moves three outlined circles around a triangle. createAnimation builds an
 * X and a Y animator for each circle; each pair loops every 2000 ms through the same three
 * corners, with the circles at different phases. Their updates write into the translationX and
 * translationY arrays and request a redraw of the target view, and draw then places each circle at
 * its stored offset. Until createAnimation has run, all three circles sit at the origin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class TriangleBallIndicatorController extends BaseIndicatorController {

    /**
     * Holds the current centre of circle i, for i from 0 to 2; the animator callbacks write it and
     * draw reads it.
     */
    public float[] translationX = new float[3];
    public float[] translationY = new float[3];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // A stroke width of 3 with STROKE style draws hollow circles; the radius is a tenth of the
        // width.
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(translationX[i], translationY[i]);
            canvas.drawCircle(0, 0, getWidth() / 10, paint);
            canvas.restore();
        }
    }

    @Override
    public List<IndicatorAnimation> createAnimation() {
        List<IndicatorAnimation> animators = new ArrayList<>();
        float distance = getWidth() / 5;
        float distance2 = getWidth() / 5;
        for (int i = 0; i < 3; i++) {
            // The corners are top centre (w/2, d), bottom right (w-d, h-d) and bottom left (d,
            // h-d), with d a fifth of the width; for a 100x100 view they are (50,20), (80,80) and
            // (20,80). Circle 0 starts at the top, circle 1 at bottom right and circle 2 at bottom
            // left. Each moves top, bottom right, bottom left in turn, so the three stay one
            // corner apart.
            ValueAnimatorCompat translationXAnim = ValueAnimatorCompat.ofPoints(getWidth() / 2, getWidth() - distance, distance, getWidth() / 2);
            if (i == 1) {
                translationXAnim = ValueAnimatorCompat.ofPoints(getWidth() - distance, distance, getWidth() / 2, getWidth() - distance);
            } else if (i == 2) {
                translationXAnim = ValueAnimatorCompat.ofPoints(distance, getWidth() / 2, getWidth() - distance, distance);
            }
            ValueAnimatorCompat translationYAnim = ValueAnimatorCompat.ofPoints(distance2, getHeight() - distance2, getHeight() - distance2, distance2);
            if (i == 1) {
                translationYAnim = ValueAnimatorCompat.ofPoints(getHeight() - distance2, getHeight() - distance2, distance2, getHeight() - distance2);
            } else if (i == 2) {
                translationYAnim = ValueAnimatorCompat.ofPoints(getHeight() - distance2, distance2, getHeight() - distance2, getHeight() - distance2);
            }

            // The loop variable is copied into a final local so each anonymous listener captures
            // its own slot.
            final int index = i;
            // X and Y share the same duration and a linear interpolator, so together they trace
            // straight edges between the corners.
            translationXAnim.setDuration(2000);
            translationXAnim.setInterpolator(new LinearInterpolator());
            translationXAnim.repeatCount = -1;
            translationXAnim.addUpdateListener(new ValueAnimatorCompat.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimatorCompat animation) {
                    translationX[index] = (float) animation.getAnimatedValue();
                    // postInvalidate requests a redraw of the target view after each position
                    // change.
                    target.postInvalidate();
                }
            });
            translationXAnim.start();
            translationYAnim.setDuration(2000);
            translationYAnim.setInterpolator(new LinearInterpolator());
            translationYAnim.repeatCount = -1;
            translationYAnim.addUpdateListener(new ValueAnimatorCompat.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimatorCompat animation) {
                    translationY[index] = (float) animation.getAnimatedValue();
                    target.postInvalidate();
                }
            });
            translationYAnim.start();
            // The returned list holds six animators, an X then a Y for each circle, all already
            // started.
            animators.add(translationXAnim);
            animators.add(translationYAnim);
        }
        return animators;
    }

}
