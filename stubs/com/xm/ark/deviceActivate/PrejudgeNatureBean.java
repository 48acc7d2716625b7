// Stand-in for the ad SDK's (com.xm.ark) PrejudgeNatureBean: its server's guess at the device's channel on activation.
package com.xm.ark.deviceActivate;

public class PrejudgeNatureBean {
    public boolean isNatureChannel;
    public String activityChannel;
}
