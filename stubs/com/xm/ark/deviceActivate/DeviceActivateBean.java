// Stand-in for the ad SDK's (com.xm.ark) DeviceActivateBean: its server's answer to a device activation.
package com.xm.ark.deviceActivate;

public class DeviceActivateBean extends PrejudgeNatureBean {
    public String winningIdea;
}
