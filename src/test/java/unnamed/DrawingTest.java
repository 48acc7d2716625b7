/*
 * Renders ArrowDrawable into a bitmap the size of its bounds and checks sample pixels on and
 * beside the shape, and checks that ResourceLoader returns a stream for a classpath resource and
 * null for a missing one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    @Test
    public void arrowPointsDown() {
        ArrowDrawable arrow = new ArrowDrawable();
        arrow.paint.setColor(Color.RED);
        arrow.setBounds(0, 0, 225, 225);
        // The bitmap matches the bounds, so pixel coordinates equal drawable coordinates; x 112 is
        // the middle column of 225.
        Bitmap bitmap = Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(112, 20));   // the shaft
        assertEquals(Color.RED, bitmap.getPixel(112, 215));  // the tip at the bottom
        // Untouched pixels stay 0, fully transparent, as a new ARGB_8888 bitmap starts cleared.
        assertEquals(0, bitmap.getPixel(10, 20));            // beside the shaft
        assertEquals(0, bitmap.getPixel(5, 215));            // beside the tip
    }

    @Test
    public void resourcesFoundOrNull() {
        assertTrue(new ResourceLoader().getResourceStream("robolectric.properties") != null);
        assertEquals(null, new ResourceLoader().getResourceStream("no/such/resource"));
    }
}
