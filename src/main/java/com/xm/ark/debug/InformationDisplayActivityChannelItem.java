/*
 * Copy item that shows the activity channel carried by a DeviceActivateBean, under a title from
 * StringResolver. When no bean was given, it shows a fallback string instead.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;

import unnamed.StringResolver;

public class InformationDisplayActivityChannelItem implements DebugModelItemCopy.ISettingCopy {
    /**
     * 拿到预判属性
     */
    public final DeviceActivateBean deviceActivateBean;

    /**
     * The bean may be null; defaultValue handles that case.
     */
    public InformationDisplayActivityChannelItem(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        String showWxTitle = StringResolver.resolve("");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return showWxTitle;
    }

    /**
     * 默认值
     */
    @Override
    public String defaultValue() {
        // The bean is read through PrejudgeNatureBean, the type that declares activityChannel.
        PrejudgeNatureBean bean = deviceActivateBean;
        // A null bean yields the StringResolver fallback; a non-null bean returns its field as it
        // is, null included.
        String activityChannel = bean == null ? StringResolver.resolve("") : bean.activityChannel;
        for (int i = 0; i < 10; i++) {
        }
        return activityChannel;
    }
}
