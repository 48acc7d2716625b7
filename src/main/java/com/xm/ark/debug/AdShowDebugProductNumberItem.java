/*
 * Copy item that shows the product number held by the AdShowDebug page, under a title from
 * StringResolver; on the second page, tapping it copies the value.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;

import unnamed.AdShowDebug;
import unnamed.StringResolver;

/**
 * AdShowDebug
 */
public class AdShowDebugProductNumberItem implements DebugModelItemCopy.ISettingCopy {
    public AdShowDebug page;

    public AdShowDebugProductNumberItem(AdShowDebug page) {
        this.page = page;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        String posw = StringResolver.resolve("");
        for (int i = 0; i < 10; i++) {
        }
        return posw;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        // Read from the page each time it is called, so the value reflects the page's state when
        // the view is built.
        return page.productNumber;
    }
}
