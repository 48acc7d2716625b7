/*
 * Copy item that shows whether the DeviceActivateBean marks the install as a nature channel. When
 * no bean was given, it shows a fallback string.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;

import unnamed.StringResolver;

public class InformationDisplayNatureChannelItem implements DebugModelItemCopy.ISettingCopy {
    /**
     * 拿到预判属性
     */
    public final DeviceActivateBean deviceActivateBean;

    /**
     * The bean may be null; defaultValue falls back in that case.
     */
    public InformationDisplayNatureChannelItem(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        String showWxTitle = StringResolver.resolve("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return showWxTitle;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        PrejudgeNatureBean bean = deviceActivateBean;
        // String.valueOf renders the flag as text for display and copying; a null bean yields the
        // StringResolver fallback instead.
        String isNatureChannel = bean == null ? StringResolver.resolve("") : String.valueOf(bean.isNatureChannel);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isNatureChannel;
    }
}
