// Stand-in for the ad SDK's (com.xm.ark) AdSource: the ad network that serves a position.
package com.xm.ark.adcore.ad.source;

public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
