// Stand-in for the ad SDK's (com.xm.ark) AdWorker: every position is served by the GDT stand-in as a native banner
// through the app's unnamed.NativeBannerAdWorker; a position without a banner container shows over the page.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.NativeBannerAdWorker;

public class AdWorker {

    private final String position;
    private final AdWorkerParams params;
    private final IAdListener listener;
    private final NativeBannerAdWorker worker;
    private boolean shown;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.position = request.getAdProductId();
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
        worker = new NativeBannerAdWorker(context, new AdSource("GDT"), new PositionConfigBean.PositionConfigItem(position),
                listener, this.params, position);
    }

    public void load() {
        worker.loadAd();
    }

    public void show(Activity activity) {
        if (!worker.loadSucceed || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(-1, "广告未加载完成"));
            }
            return;
        }
        if (params.getBannerContainer() == null) {
            params.setBannerContainer(activity.findViewById(android.R.id.content));
        }
        // the one source of the position wins its auction when it is shown
        if (worker.isSupportCalculateECPM()) {
            worker.notifyWin();
        }
        shown = true;
        worker.doShow(activity);
    }

    public void destroy() {
        // a loaded ad that never showed lost its auction
        if (worker.loadSucceed && !shown) {
            worker.notifyLoss("0", 10001);
        }
        if (worker.adView != null) {
            worker.adView.destroy();
        }
    }

    // statistics points of the SDK: the stand-in reports to no server
    public void trackMPrepare() {
    }

    public void trackMGet() {
    }

    public String getDebugMessage() {
        String advertiser;
        try {
            advertiser = String.valueOf(worker.getAdvertisersInformation());
        } catch (Throwable e) {
            advertiser = e.toString();
        }
        return "广告位：" + position + "\n来源：" + worker.getSource().getSourceType()
                + (worker.loadSucceed ? "\necpm：" + worker.biddingPrice : "\n失败：" + worker.failMessage)
                + "\n广告主：" + advertiser;
    }
}
