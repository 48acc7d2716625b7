package com.xm.ark.debugtools.model;

/**
 * 调试 item 的设置，各类 item 的设置都继承它
 */
public interface IDebugModelItemSetting {
    /**
     * item 展示的标题
     */
    String showTitle();
}
