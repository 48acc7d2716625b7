// Stand-in for the ad SDK's (com.xm.ark) SceneAdRequest: a request for one ad position.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {

    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
