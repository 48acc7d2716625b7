package com.xm.ark.debug;

import android.os.Build;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;

import unnamed.CheckShowDebug;
import unnamed.StringResolver;

/**
 * CheckShowDebug
 */
public class CheckShowDebugPackageNameItem implements DebugModelItemCopy.ISettingCopy {
    public CheckShowDebug page;

    public CheckShowDebugPackageNameItem(CheckShowDebug page) {
        this.page = page;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        String posw = StringResolver.resolve("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return posw;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        return page.packageName;
    }
}
