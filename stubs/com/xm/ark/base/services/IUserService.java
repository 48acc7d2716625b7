// Stand-in for the ad SDK's (com.xm.ark) IUserService: its sign-in module's service.
package com.xm.ark.base.services;

import com.xm.ark.base.beans.wx.WxUserLoginResult;

public interface IUserService {

    /** The WeChat user signed in, or null. */
    WxUserLoginResult getWxUserInfo();
}
