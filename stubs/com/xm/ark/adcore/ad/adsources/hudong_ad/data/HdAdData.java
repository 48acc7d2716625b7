// Stand-in for the ad SDK's (com.xm.ark) HdAdData: a loaded interactive ad, handed to unnamed.HudongAdListener.
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

public class HdAdData {
}
