/*
 * Supplies an editable row for a debug page; a confirmed value starts the feed-ad test screen. The
 * title and default come from StringResolver. onChangeValue passes the entered value to
 * FeedTestDialogActivity.startFeedTest with the stored activity and returns false if that throws,
 * true otherwise.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

import unnamed.AdShowDebug;
import unnamed.StringResolver;

/**
 * AdShowDebug 打开信息流广告测试弹窗页;
 */
public class AdShowDebugFeedTestItem extends DebugModelItemEdit.ISettingEditAdapter {
    public AdShowDebug page;

    /**
     * 用于打开测试弹窗页的页面
     */
    public final Activity activity;

    public AdShowDebugFeedTestItem(AdShowDebug page, Activity activity) {
        super();
        this.page = page;
        this.activity = activity;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return StringResolver.resolve("");
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        String posw = StringResolver.resolve("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return posw;
    }

    /**
     * onChangeValue修改的逻辑开发者实现
     */
    @Override
    public boolean onChangeValue(Context context, String value) {
        try {
            FeedTestDialogActivity.startFeedTest(activity, value);
        } catch (Exception e) {
            // Any exception is printed and reported as false instead of reaching the debug page.
            e.printStackTrace();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }
}
