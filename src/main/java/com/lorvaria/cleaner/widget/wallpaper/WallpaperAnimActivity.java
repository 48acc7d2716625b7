/*
 * Screen holding a single blue ball image, placed at the vertical position carried in a float
 * extra; it stamps the last timestamp on creation.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

import unnamed.StringResolver;
import unnamed.TimestampStore;

/**
 * 点壁纸悬浮球打开的加速页：球放在点击时的高度，记下打开的时间
 */
public class WallpaperAnimActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ball = new ImageView(this);
        ball.setImageResource(R.drawable.ic_blue_ball);
        setContentView(ball, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A missing extra gives 0 and puts the ball at the top; setY is in pixels from the
        // parent's top edge.
        ball.setY(getIntent().getFloatExtra(StringResolver.decode(""), 0f));
        TimestampStore.getInstance().setLastTimestamp(System.currentTimeMillis());
    }
}
