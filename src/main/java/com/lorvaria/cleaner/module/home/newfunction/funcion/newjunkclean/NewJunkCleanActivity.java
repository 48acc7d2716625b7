/*
 * Junk-scan page that starts a scan and listens for the end of its scan animation. The two events
 * can come in either order, so each one stores its own half and calls showResult. showResult goes
 * ahead only once a size has arrived and the animation has finished. It then swaps the animation
 * for the size text and the ad area, and records the clean time.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;
import com.quavafen.base_clean.core.CleanEngine;

import kotlin.Unit;
import unnamed.SizeFormatter;
import unnamed.TimestampStore;

/**
 * 垃圾清理页：扫描时播放动画，扫描和动画都结束后显示找到的垃圾
 */
@Route(path = "/newjunkclean/NewJunkCleanActivity")
public class NewJunkCleanActivity extends AppCompatActivity implements NewJunkCleanLottieView.AnimationListener {
    /**
     * Boxed so that null can mean no size has been reported yet; showResult waits while it is
     * null.
     */
    private Long junkSize;
    private boolean animationFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_junk_clean);
        ((NewJunkCleanLottieView) findViewById(R.id.lottie_junk_clean)).animationListener = this;
        // The callback may run off the main thread, so its size is stored and checked on the UI
        // thread, where onAnimationFinished also runs. The finished flag is ignored, so any
        // reported size counts once the animation is done.
        CleanEngine.getInstance().startScan(this, (Long size, Boolean finished) -> {
            runOnUiThread(() -> {
                junkSize = size;
                showResult();
            });
            return Unit.INSTANCE;
        }, null, false);
    }

    @Override
    public void onAnimationFinished() {
        animationFinished = true;
        showResult();
    }

    private void showResult() {
        if (junkSize == null || !animationFinished) {
            return;
        }
        findViewById(R.id.lottie_junk_clean).setVisibility(View.GONE);
        TextView result = findViewById(R.id.tv_junk_size);
        result.setText("发现垃圾" + SizeFormatter.format(junkSize));
        result.setVisibility(View.VISIBLE);
        findViewById(R.id.clean_flow_ad).setVisibility(View.VISIBLE);
        TimestampStore.getInstance().setCleanTime(System.currentTimeMillis());
    }
}
