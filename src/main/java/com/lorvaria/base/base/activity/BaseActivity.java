/*
 * Before ARouter injects the @Autowired fields, it merges the activity's manifest meta-data into
 * the intent's extras, so meta-data values act as defaults.
 */
package com.lorvaria.base.base.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面基类：清单里页面的 meta-data 是没有传入的参数的默认值（如启动时的网页地址），再按 ARouter 注入 @Autowired 字段
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // metaData is null when the manifest entry has no meta-data; the intent is then left
            // as it is.
            Bundle meta = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                // The copy starts from the meta-data and then takes the intent's extras, so the
                // intent wins on a shared key: meta url=a plus intent url=b gives url=b.
                Bundle extras = new Bundle(meta);
                if (getIntent().getExtras() != null) {
                    extras.putAll(getIntent().getExtras());
                }
                getIntent().replaceExtras(extras);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Runs after replaceExtras, so injection reads the merged extras.
        ARouter.getInstance().inject(this);
    }
}
