/*
 * On each frame, uses the animated value as the slider's left edge, places the icon and text rects
 * from it, and draws a frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/**
 * 面板滑回：左边跟着动画值走，图标和文字跟着挪，再画一帧
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LiveWallpaperService.LiveEngine engine;

    public SlideUpdateListener(LiveWallpaperService.LiveEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must animate floats, or this cast throws.
        float left = (float) animation.getAnimatedValue();
        engine.sliderRect.left = left;
        // Each left edge is built from the rect before it, so these lines must run in this order;
        // the other right edges stay put.
        engine.iconRect.left = (int) (left + DensityUtils.dp2px(12f));
        engine.iconRect.right = engine.iconRect.left + DensityUtils.dp2px(16f);
        engine.primaryTextRect.left = engine.iconRect.right + DensityUtils.dp2px(6f);
        engine.secondaryTextRect.left = engine.primaryTextRect.left + DensityUtils.dp2px(4f);
        VisibilityRunnable.draw(engine);
    }
}
