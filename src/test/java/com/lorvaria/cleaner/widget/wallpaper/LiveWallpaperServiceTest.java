/*
 * Exercises the live wallpaper engine's floating ball: dragging within vertical limits, a tap that
 * opens the animation page at the ball's height, the side panel that slides out and returns on a
 * timer, and cancelling the reminder check when the engine is destroyed. Before each test a new
 * engine comes from the service, is given a non-preview wrapper so isPreview() works, and its
 * onCreate runs until it throws, after the ball rectangle has been laid out.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import sun.misc.Unsafe;
import unnamed.DensityUtils;
import unnamed.TimestampStore;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Recreated before every test by createEngine, so each test starts with the ball at its
     * initial place.
     */
    private LiveWallpaperService.LiveEngine engine;

    @Before
    public void createEngine() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        // the system attaches a (non-preview) wrapper; isPreview() reads it
        Unsafe unsafe = ReflectionHelpers.getStaticField(Unsafe.class, "theUnsafe");
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", unsafe.allocateInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper")));
        // the paint colours are hidden strings: onCreate stops at Color.parseColor("") after laying out the ball
        assertThrows(StringIndexOutOfBoundsException.class, () -> engine.onCreate(engine.getSurfaceHolder()));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and metaState is 0; the event goes straight to the
        // engine's touch handler.
        engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragKeepsBallWithinItsBounds() {
        Rect ball = engine.ballRect;
        int size = ball.height();
        int screenHeight = ScreenUtils.getScreenHeight();
        touch(MotionEvent.ACTION_DOWN, ball.centerX(), ball.centerY());
        // Dragging to y = 0 is clamped: the top stops at a third of the screen height, and the
        // unchanged height shows the rectangle moved rather than shrank.
        touch(MotionEvent.ACTION_MOVE, ball.centerX(), 0);
        assertEquals(screenHeight / 3, ball.top);
        assertEquals(size, ball.height());
        touch(MotionEvent.ACTION_MOVE, ball.centerX(), screenHeight);
        // Dragging to the bottom clamps the top at screen height minus 100 dp.
        assertEquals(screenHeight - DensityUtils.dp2px(100f), ball.top);
        touch(MotionEvent.ACTION_UP, ball.centerX(), screenHeight);
        // A press that ended with a drag is not a tap, so no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tapOnBallOpensAnimPageAtBallHeight() {
        Rect ball = engine.ballRect;
        touch(MotionEvent.ACTION_DOWN, ball.centerX(), ball.centerY());
        touch(MotionEvent.ACTION_UP, ball.centerX(), ball.centerY());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperAnimActivity.class.getName(), started.getComponent().getClassName());

        // Taken before the page is built, so a stored timestamp at or after it shows the page
        // recorded its opening.
        long opened = System.currentTimeMillis();
        WallpaperAnimActivity page = Robolectric.buildActivity(WallpaperAnimActivity.class, started).setup().get();
        // The page's first content view is expected 52 dp above the ball's centre, within half a
        // pixel.
        float y = ball.centerY() - DensityUtils.dp2px(52f);
        assertEquals(y, ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).getY(), 0.5f);
        assertTrue(TimestampStore.getInstance().getLastTimestamp() >= opened);
    }

    @Test
    public void panelSlidesOutThenBackInAfterTenSeconds() {
        // The TestScheduler replaces the computation scheduler so the ten-second delay only passes
        // when the test advances it; IO work runs inline on the trampoline.
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            float ballCenter = engine.ballRect.right - engine.ballSize / 2;
            engine.slideOutBall();
            // Idling the main looper for a second lets the slide-out animation finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(engine.expanded);
            // When expanded, the panel's left edge sits 150 dp left of the ball's centre, within
            // one pixel.
            assertEquals(ballCenter - DensityUtils.dp2px(150f), engine.sliderRect.left, 1f);

            timer.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(engine.collapsed);
            // After the delay the panel collapses, its left edge back at screen width minus half
            // the ball size.
            assertEquals(ScreenUtils.getScreenWidth() - engine.ballSize / 2, engine.sliderRect.left, 1f);
        } finally {
            // Resetting the plugins returns the default schedulers, so later tests are not driven
            // by this TestScheduler.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void destroyedEngineStopsItsReminderCheck() {
        engine.scheduleNextCheck();
        // The static disposable is read before onDestroy, so the check afterwards is on the same
        // subscription the engine held.
        Disposable check = LiveWallpaperService.getDelayDisposable();
        engine.onDestroy();
        assertTrue(check.isDisposed());
    }
}
