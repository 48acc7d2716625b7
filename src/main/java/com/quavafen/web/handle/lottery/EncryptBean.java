/*
 * Filled by Gson from the page's JSON by field name; timestamp is set separately.
 */
package com.quavafen.web.handle.lottery;

/**
 * 转盘要签名的内容：网页给的数据加上服务器时间
 */
public class EncryptBean {
    private String data;
    private Long timestamp;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
