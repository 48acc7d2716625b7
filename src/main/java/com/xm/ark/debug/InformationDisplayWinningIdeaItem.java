/*
 * Copy item that shows the winningIdea value carried by a DeviceActivateBean. When no bean was
 * given, it shows a fallback string.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

import unnamed.StringResolver;

public class InformationDisplayWinningIdeaItem implements DebugModelItemCopy.ISettingCopy {
    /**
     * 拿到预判属性
     */
    public final DeviceActivateBean deviceActivateBean;

    /**
     * The bean may be null; defaultValue handles that case.
     */
    public InformationDisplayWinningIdeaItem(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        String showWxTitle = StringResolver.resolve("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showWxTitle;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        // A null bean yields the resolved fallback; otherwise the field is returned as it is, null
        // included.
        String winningIdea = deviceActivateBean == null ? StringResolver.resolve("") : deviceActivateBean.winningIdea;
        for (int i = 0; i < 10; i++) {
        }
        return winningIdea;
    }
}
