/*
 * A generic reply holder with a numeric code, a payload of type T and a message; until they are
 * set, code is 0 and the other two are null.
 */
package com.lorvaria.base.bean.common;

/**
 * 交给网页的回答
 */
public class CommonData<T> {
    private int code;
    private T data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
