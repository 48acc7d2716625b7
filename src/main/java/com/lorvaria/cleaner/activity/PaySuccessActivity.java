/*
 * Shows the pay-success text in the activity_pay_tip layout; the OK button closes the page.
 */
package com.lorvaria.cleaner.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

/**
 * 支付成功页
 */
public class PaySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_tip);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.pay_success);
        findViewById(R.id.btn_ok).setOnClickListener(v -> finish());
    }
}
