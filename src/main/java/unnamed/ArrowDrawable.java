/*
 * Draws a downward-pointing arrow that fills the drawable's bounds: a shaft runs from the top edge
 * into a head whose wings reach both side edges, with the tip at the bottom centre. The outline is
 * built into one Path and reused until the bounds change size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 向下的小箭头
 */
public class ArrowDrawable extends BaseDrawable {

    public Path path;
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The path is rebuilt only when the size differs from the last build. The cached size
        // starts at 0, so the first draw with non-empty bounds always builds it.
        if (cachedWidth != width || cachedHeight != height) {
            //重置path
            path.reset();
            // The shaft width is 30/225 of the width, in integer math. For a 225x300 box, w is 30,
            // w1 is about 21.2 and w2 about 42.4, so the shaft spans x 97 to 127 and meets the
            // head at y about 242.6.
            int w = 30 * width / 225;
            double b = w;
            float w1 = (float) (Math.sin(Math.toRadians(45)) * b);
            float w2 = (float) (b / Math.sin(Math.toRadians(45)));
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(w1, height / 2 - w1);
            path.lineTo(width / 2 - w / 2, height - w2 - w / 2);
            path.lineTo(width / 2 - w / 2, 0);
            path.lineTo(width / 2 + w / 2, 0);
            path.lineTo(width / 2 + w / 2, height - w2 - w / 2);
            path.lineTo(width - w1, height / 2 - w1);
            path.lineTo(width, height / 2);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }

}
