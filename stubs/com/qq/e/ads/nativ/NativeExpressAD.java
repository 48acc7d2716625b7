// Stand-in for the GDT ad SDK's (com.qq.e) NativeExpressAD: "loads" placeholder ad views on the next main-looper turn;
// a position put in noFill answers onNoAD instead.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NativeExpressAD {

    /** Positions that have no fill (a test's switch). */
    public static final Set<String> noFill = new HashSet<>();
    /** Price of the ads loaded from now on; -1 is no price, as for a position without bidding (a test's switch). */
    public static int ecpm = -1;

    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener, String token) {
        this(context, adSize, posId, listener);
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD(int count) {
        int price = ecpm;
        boolean filled = !noFill.contains(posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!filled) {
                listener.onNoAD(new AdError(5004, "没有匹配的广告"));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeExpressADView(context, adSize, listener, price));
            }
            listener.onADLoaded(ads);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderSuccess(NativeExpressADView adView);

        void onRenderFail(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }
}
