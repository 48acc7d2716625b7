/*
 * Boost page that posts a QuickenBoostRunnable to its decor view after setting its layout. Two
 * public flags, written from outside this class, decide whether back shows a stop hint or closes
 * the page. Views are found once by id and kept in a cache.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog;

import unnamed.QuickenBoostRunnable;

/**
 * 手机加速页：打开后自动加速
 */
@Route(path = "/newquicken/NewQuickenActivity")
public class NewQuickenActivity extends AppCompatActivity {
    public boolean mBoostStarted;
    public boolean mBoostFinished;
    private final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_quicken);
        findCachedViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Posting queues the runnable behind the current message, so it runs only after onCreate
        // has returned.
        getWindow().getDecorView().post(new QuickenBoostRunnable(this));
    }

    /**
     * A null lookup is stored but still counts as a miss, so a missing id is searched again on
     * every call.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void initBoostView() {
        findCachedViewById(R.id.boost_scan).setVisibility(View.VISIBLE);
    }

    /** 加速中离开先提示 */
    @Override
    public void onBackPressed() {
        if (mBoostStarted && !mBoostFinished) {
            new SpeedStopHintDialog(this).show();
        } else {
            super.onBackPressed();
        }
    }
}
