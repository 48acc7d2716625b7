/*
 * Supplies one switch row for a debug page, tied to a single LogConfigE. The title is the config's
 * name and description on two lines, and the default reflects whether LogManagement currently has
 * that config enabled. Each change rewrites a stored set of enabled config names through SPUtils
 * and then re-initialises LogManagement from ADLogPageDebug.getEnableLogConfig().
 */
package com.xm.ark.debug;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitch;

import java.util.HashSet;
import java.util.Set;

import unnamed.ADLogPageDebug;
import unnamed.StringResolver;

/**
 * 配置广告请求日志的被开启状态
 */
public class ADLogPageDebugSwitchItem implements DebugModelItemSwitch.ISettingSwitch {
    public ADLogPageDebug page;

    /**
     * 对应的日志配置
     */
    public final LogConfigE logConfigE;

    public ADLogPageDebugSwitchItem(ADLogPageDebug page, LogConfigE logConfigE) {
        this.page = page;
        this.logConfigE = logConfigE;
    }

    /**
     * 开关是否可点击
     */
    @Override
    public boolean canClick() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * 描述
     */
    @Override
    public String showTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return logConfigE.name() + "\n" +
                logConfigE.getDesc();
    }

    /**
     * 开关的默认值
     */
    @Override
    public boolean defaultValue() {
        // isDisEnable is negated, so a disabled config shows the switch off.
        boolean enabled = !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;

    }

    /**
     * 开关修改之后要回调的方法
     */
    @Override
    public void onChangeValue(Context context, boolean value) {
        Set<String> set = SPUtils.getInstance(StringResolver.resolve("")).getStringSet(StringResolver.resolve(""), null);
        // A missing set is treated as empty.
        if (set == null) {
            set = new HashSet<>();
        }
        // Android forbids changing the set that getStringSet returns, hence the copy before
        // editing.
        Set<String> set1 = new HashSet<>(set);
        if (value) {
            // Names are set members, so adding an existing name or removing a missing one leaves
            // the set unchanged.
            set1.add(logConfigE.name());
        } else {
            set1.remove(logConfigE.name());
        }
        // With commit set to true the write finishes before LogManagement is re-initialised below.
        SPUtils.getInstance(StringResolver.resolve("")).put(StringResolver.resolve(""), set1, true);
        LogManagement.getInstance().initEnableLog(ADLogPageDebug.getEnableLogConfig());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
