// Stand-in for the ad SDK's (com.xm.ark) WxUserLoginResult: the WeChat user signed in, with the IP and city it signed in from.
package com.xm.ark.base.beans.wx;

public class WxUserLoginResult {

    private final String currentIp;
    private final String currentCity;

    public WxUserLoginResult(String currentIp, String currentCity) {
        this.currentIp = currentIp;
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
