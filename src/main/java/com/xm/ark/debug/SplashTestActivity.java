/*
 * Test page whose whole content is a bare FrameLayout; it hands that container to SplashAdHolder
 * to load ads into.
 */
package com.xm.ark.debug;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SplashAdHolder;

/**
 * 开屏测试页：在页面里加载横幅、插屏和信息流广告
 */
public class SplashTestActivity extends AppCompatActivity {

    public final SplashAdHolder adHolder = new SplashAdHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // Runs after setContentView, so the holder gets a container that is already the activity's
        // content.
        adHolder.loadAds(this, container);
    }
}
