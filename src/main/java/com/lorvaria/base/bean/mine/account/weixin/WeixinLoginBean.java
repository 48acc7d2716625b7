/*
 * Two public string fields, code and iconUrl, each null until assigned.
 */
package com.lorvaria.base.bean.mine.account.weixin;

/**
 * 微信授权的结果
 */
public class WeixinLoginBean {
    public String code;
    public String iconUrl;
}
