/*
 * On each animation frame, locks the holder's canvas and has the template draw the wallpaper on
 * it. It then draws the animation on top at an offset and posts the frame. A frame is skipped when
 * there is no drawable yet or the surface gives no canvas.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/**
 * Lottie 每帧：画壁纸，再在原来的位置画动画
 */
public class LottieFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final LiveWallpaperService.LiveEngine.SurfaceViewTemplate template;
    public final SurfaceHolder holder;

    public LottieFrameListener(LiveWallpaperService.LiveEngine.SurfaceViewTemplate template, SurfaceHolder holder) {
        this.template = template;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (template.lottieDrawable == null) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Set before drawWallpaper, which takes no arguments and so reaches the canvas only
        // through this field.
        template.canvas = canvas;
        template.drawWallpaper();
        // An offset of 55 by 80 dp; at a density of 2 that is 110 by 160 pixels.
        canvas.translate(DensityUtils.dp2px(55f), DensityUtils.dp2px(80f));
        template.lottieDrawable.draw(canvas);
        // The early returns happen either before the lock or when the lock gave no canvas, so
        // every locked canvas is posted here.
        holder.unlockCanvasAndPost(canvas);
    }
}
