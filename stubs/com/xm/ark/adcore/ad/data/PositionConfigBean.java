// Stand-in for the ad SDK's (com.xm.ark) PositionConfigBean: the server's configuration of an ad position (here only its ad id).
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {

        private final String adId;

        public PositionConfigItem(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
