// Stand-in for the ad SDK's (com.xm.ark) MdidInfo: the device ids (cdid, oaid) the SDK reads from the phone maker's service.
package com.xm.ark.adcore.core;

public class MdidInfo {

    private final String cdid;
    private final String oaid;

    public MdidInfo(String cdid, String oaid) {
        this.cdid = cdid;
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public String getOaid() {
        return oaid;
    }
}
