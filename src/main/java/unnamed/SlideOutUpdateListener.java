/*
 * Adds nothing to SlideUpdateListener; a slide-out moves the panel the same way.
 */
package unnamed;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/**
 * 面板滑出：和滑回一样跟着动画值挪
 */
public class SlideOutUpdateListener extends SlideUpdateListener {

    public SlideOutUpdateListener(LiveWallpaperService.LiveEngine engine) {
        super(engine);
    }
}
