// Stand-in for the GDT ad SDK's (com.qq.e) NativeExpressADView: a solid placeholder with the word AD and a close mark;
// it reports exposure once it is on screen, a click on AD and a close on the mark.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NativeExpressADView extends FrameLayout implements IBidding, LADI {

    private final ADSize adSize;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int ecpm;
    private final String requestId = UUID.randomUUID().toString();
    private boolean exposed;
    /** The last win or loss notice the ad got ("win:price" or "loss:price,reason,adnId"). */
    public String biddingNotice;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener, int ecpm) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
        this.ecpm = ecpm;
    }

    public void render() {
        if (getChildCount() == 0) {
            float density = getResources().getDisplayMetrics().density;
            TextView ad = new TextView(getContext());
            ad.setText("AD");
            ad.setTextColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(70, 110, 200));
            // Any height of zero or less gets a fixed 60dp here, while the SDK sizes its automatic
            // height to the ad's content.
            int height = adSize.getHeight() > 0 ? (int) (adSize.getHeight() * density) : (int) (60 * density);
            ad.setOnClickListener(v -> listener.onADClicked(this));
            addView(ad, new LayoutParams((int) (adSize.getWidth() * density), height));
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
            close.setOnClickListener(v -> {
                destroy();
                listener.onADClosed(this);
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return ecpm;
            }

            @Override
            public String getECPMLevel() {
                return ecpm < 0 ? null : String.valueOf(ecpm);
            }
        };
    }

    /**
     * Only detaches the view, whereas the SDK's destroy releases the ad.
     */
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", requestId);
        return info;
    }

    @Override
    public void sendWinNotification(int price) {
        // Only records the notice for tests; the SDK reports win and loss notices back to its ad
        // server.
        biddingNotice = "win:" + price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        biddingNotice = "loss:" + price + "," + reason + "," + adnId;
    }
}
