/*
 * Copy item that shows the package name stored on the CheckShowDebug page, so it can be copied.
 */
package com.xm.ark.debug;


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
        return posw;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        // Read from the page on each call; the view captures it once, when it is built.
        return page.packageName;
    }
}
