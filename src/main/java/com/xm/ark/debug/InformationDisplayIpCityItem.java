/*
 * Copy item that shows the current IP and city from the WeChat login result held by the user
 * service. Without a login result, it shows a fallback string.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;

import unnamed.StringResolver;

/**
 * 显示当前 IP 和城市
 */
public class InformationDisplayIpCityItem implements DebugModelItemCopy.ISettingCopy {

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
        // Asks the user service for the login result on each call, so the value matches the state
        // when the view is built.
        WxUserLoginResult result = ModuleService.getService(IUserService.class).getWxUserInfo();
        // No login result means no IP or city to show, so the resolved fallback is returned.
        if (result == null) {
            String cipAndCity = StringResolver.resolve("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return cipAndCity;
        }
        // Two lines, IP then city; string concatenation prints a null field as "null".
        String cipAndCity = result.getCurrentIp() + "\n" + result.getCurrentCity();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cipAndCity;
    }
}
