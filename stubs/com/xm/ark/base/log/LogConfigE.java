// Stand-in for the ad SDK's (com.xm.ark) LogConfigE: the kinds of log the SDK can print, each with a description and its config value.
package com.xm.ark.base.log;

public enum LogConfigE {
    AD_REQUEST("广告请求", "ad_request"),
    AD_LOAD("广告加载结果", "ad_load"),
    AD_SHOW("广告展示", "ad_show");

    private final String desc;
    private final String value;

    LogConfigE(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
