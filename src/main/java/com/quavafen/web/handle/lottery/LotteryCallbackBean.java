/*
 * Holder with setters only; nothing in this class reads the fields back, so their names, such as
 * error_message, matter to whatever serialises it.
 */
package com.quavafen.web.handle.lottery;

/**
 * 转盘签名交给网页的结果（code 0 成功，1 失败）
 */
public class LotteryCallbackBean {
    private int code;
    private String signE;
    private String error_message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
