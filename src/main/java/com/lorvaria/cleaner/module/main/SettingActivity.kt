/*
 * Settings page that only sets its window title; it sets no content view.
 */
package com.lorvaria.cleaner.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** 设置页 */
@Route(path = "/main/SettingActivity")
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "设置"
    }
}
