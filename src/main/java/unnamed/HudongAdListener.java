/*
 * Callbacks for one ad: load with its data, failure with a message, click and close.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 广告回调
 */
public interface HudongAdListener {
    void onAdLoaded(HdAdData hdad);

    void onFail(String errorMessage);

    void onAdClick();

    void onClose();
}
