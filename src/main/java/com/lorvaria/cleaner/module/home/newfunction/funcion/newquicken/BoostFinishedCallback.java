/*
 * Handles the end of a boost using the freed byte count it receives. It marks the quicken page
 * finished, stops the scan animation, shows the freed size and the resulting memory share, reveals
 * the back button and stores the boost time. Total and available memory are fixed when the
 * callback is built.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.view.View;
import android.widget.TextView;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.BoostScanView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.SizeFormatter;
import unnamed.TimestampStore;

/**
 * 加速结束：停下动画，显示释放的内存和加速后的内存占用
 */
public final class BoostFinishedCallback implements Function1<Long, Unit> {
    private final NewQuickenActivity activity;
    private final long totalMem;
    private final long availMem;

    public BoostFinishedCallback(NewQuickenActivity activity, long totalMem, long availMem) {
        this.activity = activity;
        this.totalMem = totalMem;
        this.availMem = availMem;
    }

    @Override
    public Unit invoke(Long freed) {
        // Set first, so from here on the page's back handling closes the page without showing the
        // stop hint.
        activity.mBoostFinished = true;
        ((SecurityLottieAnimationView) ((BoostScanView) activity.findCachedViewById(R.id.boost_scan)).findCachedViewById(R.id.lottie_view_scan)).cancelAnimation();
        TextView speed = (TextView) activity.findCachedViewById(R.id.tv_phone_speed);
        // Long math truncates the share. For example, total 8000, avail 3000 and freed 500 give
        // 4500 * 100 / 8000 = 56.
        speed.setText("已释放" + SizeFormatter.format(freed) + "，内存占用" + (totalMem - availMem - freed) * 100 / totalMem + "%");
        speed.setVisibility(View.VISIBLE);
        activity.findCachedViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        TimestampStore.getInstance().setBoostTime(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
