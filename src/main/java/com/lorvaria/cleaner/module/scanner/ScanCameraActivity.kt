/*
 * Scan page with a fixed title whose only content is a TextView showing the scanType extra; a
 * missing extra leaves the text empty.
 */
package com.lorvaria.cleaner.module.scanner

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** 扫描页：相机是设备，这里只写出要扫描的类型 scanType */
@Route(path = "/scanner/ScanCameraActivity")
class ScanCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "扫描"
        setContentView(TextView(this).apply { text = intent.getStringExtra("scanType") })
    }
}
