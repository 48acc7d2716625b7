/*
 * Edit item that opens SplashTestActivity for the placement typed into the edit dialog.
 * onChangeValue puts the input into the launch Intent as a string extra and starts the activity
 * from the given context. It returns true only when starting succeeded, so the edit view updates
 * its displayed value only in that case.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

import unnamed.AdShowDebug;
import unnamed.StringResolver;

/**
 * AdShowDebug 跳转到开屏测试页,请求输入的广告位；
 */
public class AdShowDebugSplashTestItem extends DebugModelItemEdit.ISettingEditAdapter {
    public AdShowDebug page;

    public AdShowDebugSplashTestItem(AdShowDebug page) {
        this.page = page;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return StringResolver.resolve("");
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        String posw = StringResolver.resolve("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return posw;
    }

    /**
     * onChangeValue修改的逻辑开发者实现
     */
    @Override
    public boolean onChangeValue(Context context, String value) {
        try {
            Intent intent = new Intent(context, SplashTestActivity.class);
            // The typed placement travels as a string extra under the key resolved here.
            intent.putExtra(StringResolver.resolve(""), value);
            // Any exception thrown while starting the activity is caught below and reported as
            // false.
            context.startActivity(intent);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // False leaves the previous value on the edit view.
            return false;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Reached only when startActivity returned normally.
        return true;
    }
}
