/*
 * Holds only the user's avatar, a public field that is null until assigned.
 */
package com.lorvaria.base.bean.mine.account;

/**
 * 登录的用户
 */
public class UserInfoBean {
    public String avatar;
}
