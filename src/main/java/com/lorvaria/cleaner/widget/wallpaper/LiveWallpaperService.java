package com.lorvaria.cleaner.widget.wallpaper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsTracker;
import unnamed.BackgroundExecutor;
import unnamed.CoinCounter;
import unnamed.ConfigManager;
import unnamed.DateHelper;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.FeatureFlags;
import unnamed.LottieFrameListener;
import unnamed.SlideOutUpdateListener;
import unnamed.SlideUpdateListener;
import unnamed.StringHelper;
import unnamed.StringMatcher;
import unnamed.StringResolver;
import unnamed.TaskScheduler;
import unnamed.TimestampStore;
import unnamed.TrackingManager;
import unnamed.VisibilityRunnable;
import unnamed.WallpaperState;

public class LiveWallpaperService extends WallpaperService {

    public TaskScheduler taskScheduler;
    public static Disposable timerDisposable;
    public static Disposable delayDisposable;
    public static final String TAG;
    public static final int touchPadding;

    public Bitmap wallpaperBitmap;
    public AtomicBoolean stateFlag = new AtomicBoolean(false);
    public AtomicBoolean textMeasured = new AtomicBoolean(false);

    static {
        StringResolver.decode("");
        StringResolver.decode("");
        TAG = StringResolver.decode("");
        touchPadding = DensityUtils.dp2px(8f);
    }

    public static Bitmap decodeScaledBitmap(LiveWallpaperService service, int resId) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(service.getResources(), resId, opts);
        opts.inJustDecodeBounds = false;
        opts.inDensity = opts.outWidth;
        opts.inTargetDensity = DensityUtils.dp2px(52f);
        return BitmapFactory.decodeResource(service.getResources(), resId, opts);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringResolver.decode("");
        taskScheduler = new TaskScheduler();
        taskScheduler.start();
        wallpaperBitmap = WallpaperState.getInstance().getWallpaperBitmap();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskScheduler != null) {
            taskScheduler.release();
            taskScheduler = null;
        }
        StringResolver.decode("");
    }

    public class LiveEngine extends Engine {
        public final Context context;
        private LiveWallpaperService getService() {
            return LiveWallpaperService.this;
        }

        public LiveEngine(@NonNull Context context) {
            this.context = context;
        }

        public Rect ballRect = new Rect();
        public RectF sliderRect = new RectF();
        public Rect iconRect = new Rect();
        public Rect primaryTextRect = new Rect();
        public Rect secondaryTextRect = new Rect();
        public Paint iconPaint;
        public Paint primaryPaint;
        public Paint secondaryPaint;
        public Paint countPaint;
        
        public boolean surfaceDestroyed = false;
        public SurfaceViewTemplate surfaceTemplate;
        
        public boolean collapsed = true;
        public boolean expanded = false;
        public boolean animating = false;
        public static final int defaultIndex = 0;

        public final int randomOffset = new Random().nextInt(200) + 300;
        public final String primaryText = StringHelper.join("", StringHelper.toText(randomOffset));
        public final String secondaryText = StringResolver.decode("");
        public int ballSize = DensityUtils.dp2px(52f);
        public int screenRightEdge = ScreenUtils.getScreenWidth() - ballSize / 2;
        public float primaryTextWidth;
        public float secondaryTextWidth;
        public float primaryCharWidth;
        public float secondaryCharWidth;

        public static boolean setAnimating(LiveEngine engine, boolean animating) {
            engine.animating = animating;
            return animating;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringResolver.decode("");
            StringResolver.decode("");
            initTemplate();

            ballRect = new Rect();
            ballRect.left = ScreenUtils.getScreenWidth() - ballSize;
            ballRect.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(200f);
            ballRect.right = ballRect.left + ballSize;
            ballRect.bottom = ballRect.top + ballSize;

            sliderRect = new RectF();
            sliderRect.right = ballRect.right - DensityUtils.dp2px(10f);
            sliderRect.left = sliderRect.right - DensityUtils.dp2px(150f);
            sliderRect.top = ballRect.top + DensityUtils.dp2px(3f);
            sliderRect.bottom = ballRect.bottom - DensityUtils.dp2px(4f);

            iconRect = new Rect();
            iconRect.left = (int) (sliderRect.left + DensityUtils.dp2px(12f));
            iconRect.right = iconRect.left + DensityUtils.dp2px(16f);
            iconRect.top = (int) (sliderRect.top + DensityUtils.dp2px(15f));
            iconRect.bottom = iconRect.top + DensityUtils.dp2px(16f);

            primaryTextRect = new Rect();
            primaryTextRect.left = iconRect.right + DensityUtils.dp2px(6f);
            primaryTextRect.top = (int) (sliderRect.top + DensityUtils.dp2px(18f));
            secondaryTextRect.left = primaryTextRect.left + DensityUtils.dp2px(4f);
            secondaryTextRect.top = (int) (sliderRect.bottom - DensityUtils.dp2px(8f));

            primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            primaryPaint.setTextSize(DensityUtils.dp2px(14f));
            primaryPaint.setColor(Color.parseColor(StringResolver.decode("")));
            primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
            
            secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondaryPaint.setTypeface(Typeface.DEFAULT);
            secondaryPaint.setTextSize(DensityUtils.dp2px(12f));
            secondaryPaint.setColor(Color.parseColor(StringResolver.decode("")));
            
            iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconPaint.setColor(Color.parseColor(StringResolver.decode("")));

            countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            countPaint.setTextSize(DensityUtils.dp2px(14f));
            countPaint.setColor(Color.parseColor(StringResolver.decode("")));

            if (!isPreview()) {
                WallpaperState state = WallpaperState.getInstance();
                Context serviceContext = LiveWallpaperService.this;
                if (state.bringToFront) {
                    state.bringToFront = false;
                    ActivityManager activityManager = (ActivityManager) serviceContext.getSystemService(StringResolver.decode(""));
                    // Only the first task of this app is brought to the front
                    for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(200)) {
                        if (task.baseActivity.getPackageName().equals(serviceContext.getPackageName())) {
                            activityManager.moveTaskToFront(task.id, 0);
                            activityManager.moveTaskToFront(task.id, 0);
                            activityManager.moveTaskToFront(task.id, 0);
                            activityManager.moveTaskToFront(task.id, 0);
                            break;
                        }
                    }
                }
                StringResolver.decode("");
                StringResolver.decode("");
                scheduleNextCheck();
            }
        }

        public final void initTemplate() {
            if (surfaceTemplate != null) {
                surfaceTemplate.releaseLottie();
                surfaceTemplate = null;
            }
            surfaceTemplate = new SurfaceViewTemplate(context);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (taskScheduler == null) {
                taskScheduler = new TaskScheduler();
                taskScheduler.start();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // 只有非预览的引擎在定时检查
            if (!isPreview() && delayDisposable != null) {
                delayDisposable.dispose();
                delayDisposable = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceDestroyed = true;
            StringResolver.decode("");
            StringResolver.decode("");
            if (taskScheduler != null) {
                taskScheduler.release();
                taskScheduler = null;
            }
        }

        public boolean touchingBall = false;
        public float touchStartY = 0f;
        public boolean dragging = false;
        public int hitPadding = DensityUtils.dp2px(60f);

        public final boolean isTouchOnBall(MotionEvent event) {
            return event.getY() >= ballRect.top - hitPadding - touchPadding &&
                    event.getY() <= ballRect.bottom + hitPadding + touchPadding &&
                    event.getX() >= sliderRect.left - touchPadding &&
                    event.getX() <= ballRect.right + touchPadding;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (isPreview()) return;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                float y = event.getY();
                touchStartY = y;
                touchingBall = isTouchOnBall(event);
            }
            if (action == MotionEvent.ACTION_MOVE && touchingBall) {
                float deltaY = event.getY() - touchStartY;
                int height = ballRect.height();
                int top = (int) event.getY();
                dragging = true;
                if (Math.abs(deltaY) < DensityUtils.dp2px(5f)) {
                    StringResolver.decode("");
                    StringResolver.decode("");
                    dragging = false;
                    return;
                }
                if (top < ScreenUtils.getScreenHeight() / 3) {
                    top = ScreenUtils.getScreenHeight() / 3;
                }
                if (top > ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100f)) {
                    top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100f);
                }
                ballRect.top = top;
                ballRect.bottom = ballRect.top + height;
                sliderRect.top = ballRect.top + DensityUtils.dp2px(2f);
                sliderRect.bottom = ballRect.bottom - DensityUtils.dp2px(3f);

                iconRect.top = (int) (sliderRect.top + DensityUtils.dp2px(16f));
                iconRect.bottom = iconRect.top + DensityUtils.dp2px(16f);
                
                primaryTextRect.top = (int) (sliderRect.top + DensityUtils.dp2px(18f));
                secondaryTextRect.top = (int) (sliderRect.bottom - DensityUtils.dp2px(8f));

                SurfaceHolder holder = getSurfaceHolder();
                if (holder != null) {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        StringResolver.decode("");
                        StringResolver.decode("");
                        drawContent(canvas);
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Exception ignored) {}
                    }
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                if (!dragging) {
                    boolean clickedOnIcon = false;
                    if (!collapsed) {
                        clickedOnIcon = event.getY() >= iconRect.top - touchPadding &&
                                event.getY() <= iconRect.bottom + touchPadding &&
                                event.getX() >= iconRect.left - touchPadding &&
                                event.getX() <= iconRect.right + touchPadding;
                    }
                    if (clickedOnIcon) {
                        StringResolver.decode("");
                        StringResolver.decode("");
                        slideInBall();
                        EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
                                StringResolver.decode(""), StringResolver.decode(""),
                                StringResolver.decode(""));
                    } else if (isTouchOnBall(event)) {
                        StringResolver.decode("");
                        StringResolver.decode("");
                        slideInBall();
                        String clickValue = StringResolver.decode("");
                        AnalyticsTracker.track("Speedall", "click_speed", clickValue == null ? "" : clickValue);
                        TrackingManager.getInstance().getReporter().report(3);
                        Intent intent = new Intent(LiveWallpaperService.this.getApplicationContext(), WallpaperAnimActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(StringResolver.decode(""), Float.valueOf(ballRect.centerY()).floatValue() - DensityUtils.dp2px(52f));
                        if (!StringMatcher.equals("HONOR", Build.BRAND, true)) {
                            try {
                                if (!RomUtils.isVivo() && !RomUtils.isHuawei()) {
                                    Context applicationContext = LiveWallpaperService.this.getApplicationContext();
                                    PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 100099, intent,
                                            PendingIntent.FLAG_CANCEL_CURRENT);
                                    PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 100099,
                                            intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext,
                                            100099, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                    pendingIntent.send();
                                } else {
                                    BackgroundExecutor.startActivity(intent);
                                }
                            } catch (Exception e) {
                                LiveWallpaperService.this.getApplicationContext().startActivity(intent);
                            }
                        }
                        if (expanded) {
                            EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
                                    StringResolver.decode(""), StringResolver.decode(""),
                                    StringResolver.decode(""));
                        } else {
                            EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
                                    StringResolver.decode(""), StringResolver.decode(""),
                                    StringResolver.decode(""));
                        }
                    }
                }
                touchingBall = false;
                dragging = false;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            StringResolver.decode("");
            StringResolver.decode("");
            ThreadUtils.runOnUiThread(new VisibilityRunnable(this, visible));
        }

        // Shown only on an unlocked, lit screen, once per morning and evening window
        public static boolean shouldShowReminder(LiveEngine engine) {
            PowerManager pm = (PowerManager) engine.getService().getSystemService(StringResolver.decode(""));
            boolean isInteractive = false;
            if (pm != null) {
                isInteractive = pm.isScreenOn();
            }
            KeyguardManager km = (KeyguardManager) engine.getService().getSystemService(StringResolver.decode(""));
            boolean isLocked = km != null && km.isKeyguardLocked();
            boolean cannotShow = !isInteractive || isLocked;
            if (!cannotShow && ConfigManager.getInstance().isEnabled()) {
                Calendar now = Calendar.getInstance();
                int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
                if (hourOfDay >= 8 && hourOfDay <= 11) {
                    long lastShown = SPUtils.getInstance().getLong(StringResolver.decode(""), 0L);
                    return lastShown <= 0L || !DateHelper.isToday(lastShown);
                } else if (hourOfDay >= 18 && hourOfDay <= 21) {
                    long lastShown = SPUtils.getInstance().getLong(StringResolver.decode(""), 0L);
                    return lastShown <= 0L || !DateHelper.isToday(lastShown);
                }
            }
            return false;
        }

        public final void saveShownTime() {
            long nowMillis = System.currentTimeMillis();
            Calendar now = Calendar.getInstance();
            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
            if (hourOfDay >= 8 && hourOfDay <= 11) {
                SPUtils.getInstance().put(StringResolver.decode(""), nowMillis);
            } else if (hourOfDay >= 18 && hourOfDay <= 21) {
                SPUtils.getInstance().put(StringResolver.decode(""), nowMillis);
            }
        }

        public final void scheduleNextCheck() {
            // 取消之前创建的 delayDisposable
            if (LiveWallpaperService.getDelayDisposable() != null) {
                LiveWallpaperService.getDelayDisposable().dispose();
                delayDisposable = null;

            }
            int delayMinutes = FeatureFlags.isDebug() ? 2 : 10;
            int delay = delayMinutes;
            Single.timer(delay, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Long>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            delayDisposable = d;

                        }

                        @Override
                        public void onSuccess(@NotNull Long t1) {
                            if (isPreview() || !shouldShowReminder(LiveEngine.this)) {
                                StringResolver.decode("");
                                StringResolver.decode("");
                            } else {
                                slideOutBall();

                            }

                            scheduleNextCheck();

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }

        public final void drawContent(Canvas canvas) {
            Bitmap bgBitmap = WallpaperState.getInstance().getBackgroundBitmap();
            BitmapDrawable drawable;
            if (bgBitmap == null) {
                drawable = (BitmapDrawable) WallpaperManager.getInstance(LiveWallpaperService.this.getApplicationContext()).getDrawable();
                bgBitmap = drawable.getBitmap();
            }
            canvas.drawBitmap(bgBitmap, 0, 0, null);

            if (StringMatcher.equals("HONOR", Build.BRAND, true)) {
                return;
            }

            if (!collapsed && expanded) {
                if (sliderRect.left < ballRect.left) {
                    int cornerRadius = DensityUtils.dp2px(26f);
                    canvas.drawRoundRect(sliderRect, cornerRadius, cornerRadius, iconPaint);
                }
                Bitmap iconBitmap = decodeScaledBitmap(LiveWallpaperService.this, R.drawable.ic_wallpaper_collect);
                canvas.drawBitmap(iconBitmap, null, this.iconRect, iconPaint);

                if (primaryTextRect.left < ballRect.left) {
                    if (!LiveWallpaperService.getTextMeasured(LiveWallpaperService.this).get() || primaryCharWidth == 0f) {
                        primaryTextWidth = primaryPaint.measureText(primaryText);
                        secondaryTextWidth = secondaryPaint.measureText(secondaryText);
                        primaryCharWidth = primaryTextWidth / primaryText.length();
                        secondaryCharWidth = secondaryTextWidth / secondaryText.length();
                        StringResolver.decode("");
                        StringResolver.decode("");
                        StringResolver.decode("");
                        StringResolver.decode("");
                        StringResolver.decode("");
                        StringResolver.decode("");
                        StringResolver.decode("");
                        LiveWallpaperService.getTextMeasured(LiveWallpaperService.this).set(true);
                    }
                    int screenLimit = screenRightEdge;
                    float primaryRemain = (int) screenLimit - this.primaryTextRect.left;
                    float secondaryRemain = (int) screenLimit - this.secondaryTextRect.left;
                    int primaryVisibleLength = (int) (primaryRemain / primaryCharWidth);
                    int secondaryVisibleLength = (int) (secondaryRemain / secondaryCharWidth);
                    StringResolver.decode("");
                    StringResolver.decode("");
                    StringResolver.decode("");
                    StringResolver.decode("");
                    StringResolver.decode("");
                    primaryText.substring(defaultIndex, Math.min(Math.max(primaryVisibleLength, defaultIndex), primaryText.length()));
                    StringResolver.decode("");
                    StringResolver.decode("");
                    StringResolver.decode("");
                    StringResolver.decode("");
                    secondaryText.substring(defaultIndex, Math.min(Math.max(secondaryVisibleLength, defaultIndex), secondaryText.length()));
                    String primaryShown = primaryText.substring(defaultIndex, Math.min(Math.max(primaryVisibleLength, defaultIndex), primaryText.length()));
                    canvas.drawText(primaryShown, primaryTextRect.left, primaryTextRect.top, primaryPaint);
                    String secondaryShown = secondaryText.substring(defaultIndex, Math.min(Math.max(secondaryVisibleLength, defaultIndex), secondaryText.length()));
                    canvas.drawText(secondaryShown, secondaryTextRect.left, secondaryTextRect.top, secondaryPaint);
                }
            }

            decodeScaledBitmap(LiveWallpaperService.this, R.drawable.ic_blue_ball);
            Bitmap ballBitmap;
            int compare = CoinCounter.getBalance().compareTo(new BigDecimal(StringResolver.decode("")));
            if (compare == 1 || compare == 0) {
                long lastTime = TimestampStore.getInstance().getLastTimestamp();
                // The red ball stays away for ten minutes after the last recorded time
                if (lastTime != 0L && System.currentTimeMillis() - lastTime <= 600000L) {
                    ballBitmap = decodeScaledBitmap(LiveWallpaperService.this, R.drawable.ic_blue_ball);
                } else {
                    ballBitmap = decodeScaledBitmap(LiveWallpaperService.this, R.drawable.ic_red_ball);
                }
            } else {
                ballBitmap = decodeScaledBitmap(LiveWallpaperService.this, R.drawable.ic_blue_ball);
            }
            canvas.drawBitmap(ballBitmap, ballRect.left, ballRect.top, countPaint);

            String coinText = CoinCounter.getBalance().intValue() + StringResolver.decode("");
            float coinX = ballRect.right - DensityUtils.dp2px(38f);
            int coinY = ballRect.centerY() + DensityUtils.dp2px(5f);
            canvas.drawText(coinText, coinX, coinY, countPaint);

        }

        public final void slideInBall() {
            if (collapsed || animating) {
                return;
            }
            StringResolver.decode("");
            StringResolver.decode("");
            ValueAnimator animator = ValueAnimator.ofFloat(sliderRect.left, ScreenUtils.getScreenWidth() - ballSize / 2);
            animator.setDuration(600L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new SlideUpdateListener(this));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                    if (LiveWallpaperService.getTimerDisposable() != null) {
                        LiveWallpaperService.getTimerDisposable().dispose();
                        timerDisposable = null;

                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    collapsed = true;
                    animating = false;
                    expanded = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }

        public final void slideOutBall() {
            if (!collapsed || animating) {
                return;
            }
            StringResolver.decode("");
            StringResolver.decode("");
            float startX = ballRect.right - ballSize / 2;
            float endX = startX - DensityUtils.dp2px(150f);
            ValueAnimator animator = ValueAnimator.ofFloat(startX, endX);
            animator.setDuration(600L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            collapsed = false;
            expanded = true;
            animator.addUpdateListener(new SlideOutUpdateListener(this));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                    saveShownTime();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    if (LiveWallpaperService.getTimerDisposable() != null) {
                        LiveWallpaperService.getTimerDisposable().dispose();
                        LiveWallpaperService.setTimerDisposable(null);

                    }
                    // Slide back in after ten seconds
                    Single.timer(10L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    LiveWallpaperService.setTimerDisposable(d);
                                }

                                @Override
                                public void onSuccess(@NotNull Long t1) {
                                    slideInBall();
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
            EventTracker.track(StringResolver.decode(""), StringResolver.decode(""),
                    StringResolver.decode(""), StringResolver.decode(""),
                    StringResolver.decode(""));
        }

        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {
            public SurfaceHolder holder;
            public Canvas canvas;
            public LottieDrawable lottieDrawable;

            public SurfaceViewTemplate(Context context) {
                super(context, null, 0);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (lottieDrawable != null) {
                    lottieDrawable.cancelAnimation();
                    lottieDrawable.clearComposition();
                    lottieDrawable = null;
                }
            }

            @Override
            public SurfaceHolder getHolder() {
                return LiveEngine.this.getSurfaceHolder();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            public final void startLottieAnimation() {
                canvas.save();
                canvas.translate(DensityUtils.dp2px(55f), DensityUtils.dp2px(80f));
                lottieDrawable = new LottieDrawable();
                lottieDrawable.enableMergePathsForKitKatAndAbove(true);
                lottieDrawable.setCallback(this);
                lottieDrawable.setImagesAssetsFolder(StringResolver.decode(""));
                lottieDrawable.setBounds(0, 0, DensityUtils.dp2px(260f), DensityUtils.dp2px(359f));
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), StringResolver.decode(""));
                lottieDrawable.setComposition(result.getValue());
                lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
                lottieDrawable.addAnimatorUpdateListener(new LottieFrameListener(this, holder));
                lottieDrawable.draw(canvas);
                canvas.restore();
                lottieDrawable.start();
            }

            public void releaseLottie() {
                super.onDetachedFromWindow();
                if (lottieDrawable != null) {
                    lottieDrawable.cancelAnimation();
                    lottieDrawable.clearComposition();
                    lottieDrawable = null;
                }
            }

            public final void drawWallpaper() {
                setWallpaperBitmap(LiveWallpaperService.this, WallpaperState.getInstance().getWallpaperBitmap());
                canvas.drawBitmap(getWallpaperBitmap(LiveWallpaperService.this), 0, 0, null);
            }
        }

    }

    public static TaskScheduler getTaskScheduler(LiveWallpaperService liveWallpaperService) {
        return liveWallpaperService.taskScheduler;
    }

    public static TaskScheduler resetTaskScheduler(LiveWallpaperService liveWallpaperService, TaskScheduler taskScheduler) {
        liveWallpaperService.taskScheduler = null;
        return null;
    }

    public static Disposable getTimerDisposable() {
        return timerDisposable;
    }

    public static Disposable setTimerDisposable(Disposable disposable) {
        timerDisposable = disposable;
        return disposable;
    }

    public static Disposable getDelayDisposable() {
        return delayDisposable;
    }

    public static AtomicBoolean getTextMeasured(LiveWallpaperService liveWallpaperService) {
        return liveWallpaperService.textMeasured;
    }

    public static Bitmap getWallpaperBitmap(LiveWallpaperService liveWallpaperService) {
        return liveWallpaperService.wallpaperBitmap;
    }

    public static Bitmap setWallpaperBitmap(LiveWallpaperService liveWallpaperService, Bitmap bitmap) {
        liveWallpaperService.wallpaperBitmap = bitmap;
        return bitmap;
    }
}
