/*
 * Draws one frame onto the engine's surface, from run only when visible is true, and also from
 * SlideUpdateListener.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/**
 * 壁纸可见时画一帧
 */
public class VisibilityRunnable implements Runnable {

    public final LiveWallpaperService.LiveEngine engine;
    public final boolean visible;

    public VisibilityRunnable(LiveWallpaperService.LiveEngine engine, boolean visible) {
        this.engine = engine;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            draw(engine);
        }
    }

    public static void draw(LiveWallpaperService.LiveEngine engine) {
        SurfaceHolder holder = engine.getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        // A null canvas means the surface is unavailable, so the frame is skipped.
        if (canvas == null) {
            return;
        }
        try {
            engine.drawContent(canvas);
        } finally {
            // Unlocking in finally posts the canvas even if drawing throws, so the surface is not
            // left locked.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
