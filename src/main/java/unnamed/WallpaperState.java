/*
 * One shared holder of two bitmaps and a flag, all public mutable fields; the getters return the
 * bitmaps as stored, null until assigned.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 动态壁纸的状态：设壁纸时存下的图，设完后是否把应用带回前台
 */
public class WallpaperState {

    private static final WallpaperState instance = new WallpaperState();

    public Bitmap wallpaperBitmap;
    public Bitmap backgroundBitmap;
    public boolean bringToFront;

    public static WallpaperState getInstance() {
        return instance;
    }

    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }
}
