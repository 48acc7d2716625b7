/*
 * Base class for one ad source's loader. The constructor copies the position id, listener, params
 * and name. Subclasses implement loading, showing, advertiser info and the bid win or loss notice.
 * The protected helpers record outcomes into public fields: loadFailStat sets failMessage,
 * updateEcpm sets biddingPrice and ecpmLevel, and handleExtraInfo sets extraInfo.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * 一个广告源的加载器：持有广告位的参数和回调，子类负责加载、展示和竞价通知
 */
public abstract class BaseAdWorker {

    protected final AdWorkerParams params;
    protected final IAdListener adListener;
    protected Activity activity;
    protected final Application application;
    protected final String positionId;
    protected final String name;
    private final AdSource source;
    // 竞价的 token，配置里没有时为空
    protected String bidToken;
    public int biddingPrice;
    public String ecpmLevel;
    public boolean loadSucceed;
    public String failMessage;
    public Map<String, Object> extraInfo;

    public BaseAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String name) {
        // activity is null when ctx is not an Activity, for example an Application, so subclasses
        // have to check it before use.
        this.activity = ctx instanceof Activity ? (Activity) ctx : null;
        // The cast requires getApplicationContext() to return an Application; otherwise it throws
        // ClassCastException.
        this.application = (Application) ctx.getApplicationContext();
        this.source = adSource;
        this.positionId = positionConfigItem.getAdId();
        this.adListener = adListener;
        this.params = adWorkerParams;
        this.name = name;
    }

    public abstract void loadAd();

    public abstract void doShow(Activity activity);

    public abstract Object getAdvertisersInformation() throws Throwable;

    /**
     * Returns false by default; subclasses that can compute eCPM override it.
     */
    public boolean isSupportCalculateECPM() {
        return false;
    }

    public abstract void notifyWin();

    public abstract void notifyLoss(String winnerPlatformPrice, int lossReason);

    public AdSource getSource() {
        return source;
    }

    // 当前源没有广告时换下一个源；广告位只有这一个源，于是加载失败（下一轮主线程报出，失败原因已记下）
    protected void loadNext() {
        if (adListener != null) {
            // Posting to the main looper delivers the failure on the main thread in a later
            // message, never synchronously, even when called from a worker thread. With a null
            // listener nothing is reported.
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailed(name + "：没有可用的广告"));
        }
    }

    protected void reportStatus(String event, int code, int status) {
        // The log tag is the worker's name. For example, event "load", code 1 and status 2 log
        // "load 1 2".
        Log.d(name, event + " " + code + " " + status);
    }

    protected void loadFailStat(String msg) {
        failMessage = msg;
        Log.d(name, msg);
    }

    protected void updateEcpm(int ecpm, String level) {
        biddingPrice = ecpm;
        ecpmLevel = level;
    }

    protected void handleExtraInfo(Map<String, Object> info) {
        extraInfo = info;
    }
}
