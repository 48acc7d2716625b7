/*
 * Tip screen that reuses the pay-tip layout with the no_install_zfb message; its OK button just
 * closes the screen.
 */
package com.lorvaria.cleaner.view.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

/**
 * 没装支付宝时的提示
 */
public class NoInstallZFBActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_tip);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.no_install_zfb);
        findViewById(R.id.btn_ok).setOnClickListener(v -> finish());
    }
}
