/*
 * Drives a banner ad through AdWorker and NativeBannerAdWorker under Robolectric, with the price
 * and the no-fill positions set through static fields on NativeExpressAD. The listener writes each
 * callback into events as a comma-terminated word, so one string compare checks the whole callback
 * order. The first test follows load, show, click and close inside a container; the second checks
 * that a loss notice reaches the ad view and that a position listed in noFill fails to load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdWorkerTest {

    private final StringBuilder events = new StringBuilder();
    private final SimpleAdListener listener = new SimpleAdListener() {
        @Override
        public void onAdLoaded() {
            events.append("loaded,");
        }

        @Override
        public void onAdFailed(String msg) {
            events.append("failed,");
        }

        @Override
        public void onAdShowed() {
            events.append("showed,");
        }

        @Override
        public void onAdClicked() {
            events.append("clicked,");
        }

        @Override
        public void onAdClosed() {
            events.append("closed,");
        }
    };

    /**
     * These static fields outlive a test, so they are reset after each one to keep a price or
     * no-fill position from reaching the next.
     */
    @After
    public void tearDown() {
        NativeExpressAD.noFill.clear();
        NativeExpressAD.ecpm = -1;
    }

    /**
     * Idling the main looper after load lets callbacks posted there run before the caller checks
     * events.
     */
    private AdWorker load(Activity activity, FrameLayout container, String position) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), params, listener);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    @Test
    public void bannerShowsCentredTakesItsPriceAndReportsClickAndClose() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        NativeExpressAD.ecpm = 120;
        AdWorker worker = load(activity, container, "1001");
        assertEquals("loaded,", events.toString());
        // Loading alone reports success but adds nothing to the container; the view appears only
        // on show.
        assertEquals(0, container.getChildCount());

        worker.show(activity);
        FrameLayout frame = (FrameLayout) container.getChildAt(0);
        // The ad view is wrapped in a frame centred in the container.
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        NativeExpressADView adView = (NativeExpressADView) frame.getChildAt(0);
        // The win notice carries the price of 120 set before loading.
        assertEquals("win:120", adView.biddingNotice);
        assertEquals("loaded,showed,", events.toString());

        // The ad view's first child acts as the ad and the second as its close control.
        adView.getChildAt(0).performClick();
        adView.getChildAt(1).performClick();
        assertEquals("loaded,showed,clicked,closed,", events.toString());
        // the empty frame left by the closed ad goes too
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void lossNoticeReachesTheViewAndNoFillFails() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeBannerAdWorker worker = new NativeBannerAdWorker(activity, new AdSource("GDT"),
                new PositionConfigBean.PositionConfigItem("1001"), listener, new AdWorkerParams(), "1001");
        worker.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // A loss notice with another price must reach the loaded ad view.
        worker.notifyLoss("80", 1);
        assertTrue(worker.adView.biddingNotice.startsWith("loss:"));

        NativeExpressAD.noFill.add("1002");
        events.setLength(0);
        // A null container is enough here, since the no-fill load fails before anything is shown.
        AdWorker empty = load(activity, null, "1002");
        assertEquals("failed,", events.toString());
        // The failure also leaves its code in the worker's debug message.
        assertTrue(empty.getDebugMessage().contains("5004"));
    }
}
