/*
 * Loads one native express banner ad through the com.qq.e NativeExpressAD SDK and later shows it
 * inside the banner container from params. loadAd sizes the ad to the container's inner width,
 * requests a single ad and installs a listener that drives the worker: a successful load stores
 * the first view in adView, records its eCPM and extra info, sets loadSucceed and notifies
 * adListener, while no fill moves on through loadNext. adView is the state that doShow, notifyWin,
 * notifyLoss and getAdvertisersInformation all share, so they depend on onADLoaded having run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class NativeBannerAdWorker extends BaseAdWorker {

    /**
     * Holds the first view from the latest non-empty load and stays null until then. The code
     * casts it to IBidding and LADI, so the SDK view must implement both.
     */
    public NativeExpressADView adView;

    /**
     * Passes every argument unchanged to BaseAdWorker.
     */
    public NativeBannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String name) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, name);
    }

    @Override
    public void doShow(Activity activity) {

        // Attaches only when a view is loaded and has no parent. A second call after the view is
        // in a layout therefore does nothing, instead of adding a child that already has a parent,
        // which Android rejects with an exception. A null params or container also leaves the call
        // with no effect.
        if (adView != null && adView.getParent() == null) {
            if (params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    // Rendering starts before the view is attached, and its outcome arrives
                    // through onRenderSuccess or onRenderFail.
                    adView.render();
                    // The wrapper spans the container's full width with wrap-content height, and
                    // the ad is centred inside it, so a narrower ad sits in the middle.
                    FrameLayout.LayoutParams adBannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout frameLayout = new FrameLayout(activity);
                    adBannerLayoutParams.gravity = Gravity.CENTER;
                    bannerContainer.addView(frameLayout, adBannerLayoutParams);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, layoutParams);
                    // Hands the wrapper, the ad view and a BannerCallback bound to this worker to
                    // AdViewHelper.observe.
                    AdViewHelper.observe(frameLayout, adView, new BannerCallback(this));
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Follows three nested private fields by reflection, starting from adView. The last lookup
     * runs on the superclass of the third object and yields the ad's JSONObject. A missing field
     * or null link throws out through the declared Throwable, and adView must already be loaded.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        JSONObject jsonObject;

        // walks the ad view's internal fields down to the JSON data of the ad
        Object pic = FieldHelp.getField(adView, adView.getClass(), StringResolver.resolve(""));
        pic = FieldHelp.getField(pic, pic.getClass(), StringResolver.resolve(""));
        pic = FieldHelp.getField(pic, pic.getClass(), StringResolver.resolve(""));
        // A ClassCastException is thrown here if that field holds anything other than a
        // JSONObject.
        jsonObject = (JSONObject) FieldHelp.getField(pic, pic.getClass().getSuperclass(), StringResolver.resolve(""));
        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return jsonObject;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Sends biddingPrice to the SDK as the winning price, and does nothing when no ad has been
     * loaded.
     */
    @Override
    public void notifyWin() {
        Object pic = adView;
        if (pic != null) {
            ((IBidding) pic).sendWinNotification(biddingPrice);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadAd() {

        // Each callback maps an SDK event onto the worker's reporting methods or onto adListener.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringResolver.resolve("");
                reportStatus("", 0, 3);
                loadNext();


                for (int i = 0; i < 10; i++) {
                }
                loadFailStat(adError.getErrorCode() + StringResolver.resolve("") + adError.getErrorMsg());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringResolver.resolve("");
                if (!adList.isEmpty()) {
                    adView = adList.get(0);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // If getBoundData returns null, the eCPM is not updated, and the load still
                    // counts as a success.
                    AdData adData = adView.getBoundData();

                    if (adData != null) {
                        updateEcpm(adData.getECPM(), adData.getECPMLevel());
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    handleExtraInfo(((LADI) adView).getExtraInfo());
                    // loadSucceed is set before adListener.onAdLoaded so the listener already sees
                    // this worker as loaded.
                    loadSucceed = true;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (adListener != null) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty list counts as no fill: loadNext runs and adListener gets no
                    // callback.
                    loadNext();
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringResolver.resolve("");
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringResolver.resolve("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringResolver.resolve("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringResolver.resolve("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        // Uses the activity when one is set and falls back to the application context otherwise.
        Context context = activity != null ? activity : application;

        // The default width is 320 dp, used when there is no container or its width minus padding
        // is not positive, as before layout. For example, a 1080 px container with 24 px padding
        // on each side leaves 1032 px, which SizeUtils.px2dp turns into 344 dp at density 3.
        int adWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int contetWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (contetWidth > 0) {
                adWidth = SizeUtils.px2dp(contetWidth);
            }
        }

        // A non-empty bidToken selects the constructor that takes the token. FrameLayout's
        // WRAP_CONTENT value is passed as the height in both cases.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(bidToken) ? new NativeExpressAD(context, new ADSize(adWidth, FrameLayout.LayoutParams.WRAP_CONTENT), positionId, nativeExpressADListener)
                : new NativeExpressAD(context, new ADSize(adWidth, FrameLayout.LayoutParams.WRAP_CONTENT), positionId, nativeExpressADListener, bidToken);

        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // Requests exactly one ad, and its result arrives in onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void notifyLoss(String winnerPlatformPrice, int lossReason) {
        if (adView != null) {
            StringResolver.resolve("");
            getSource().getSourceType();
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            ((IBidding) adView).sendLossNotification(lossReason, 1, winnerPlatformPrice);
        }

        for (int i = 0; i < 10; i++) {
        }
    }
}
