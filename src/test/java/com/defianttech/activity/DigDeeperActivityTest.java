/*
 * Robolectric tests of DigDeeperActivity's ad area and VIP behavior. VIP state lives in the shared
 * TrackingManager LiveData, and ad fill and debug mode are static flags, so tearDown resets all
 * three after each test. Each test opens the page through open, then checks the ad container, the
 * interstitial or the list height.
 */
package com.defianttech.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.defianttech.diskdiggerpro.R;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.TrackingManager;

@RunWith(RobolectricTestRunner.class)
public class DigDeeperActivityTest {

    private final MutableLiveData<Boolean> vip = TrackingManager.getInstance().getAccount().vipState;

    @After
    public void tearDown() {
        NativeExpressAD.noFill.clear();
        AppConfig.isDebug = false;
        vip.setValue(false);
    }

    private static DigDeeperActivity open() {
        DigDeeperActivity activity = Robolectric.setupActivity(DigDeeperActivity.class);
        // Idling the main looper runs work posted to the main thread during setup before any view
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void adShowsThenInterstitialThenCloseEndsTheAdArea() {
        DigDeeperActivity activity = open();
        ViewGroup container = activity.findViewById(R.id.fl_container);
        assertEquals(View.GONE, activity.adTipView.getVisibility());
        // The ad frame is expected as the container's second child, with the ad view first inside
        // it.
        ViewGroup frame = (ViewGroup) container.getChildAt(1);
        NativeExpressADView adView = (NativeExpressADView) frame.getChildAt(0);
        // the interstitial was made, loaded and shown over the page
        assertNotNull(activity.interstitialWorker);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two children in the content root mean something was added over the page layout, which is
        // taken as the shown interstitial.
        assertEquals(2, content.getChildCount());

        // Clicking the ad view's second child must hide the whole container.
        adView.getChildAt(1).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void debugVipSkipsTheInterstitial() {
        AppConfig.isDebug = true;
        vip.setValue(true);
        DigDeeperActivity activity = open();
        assertEquals(View.GONE, activity.adTipView.getVisibility());
        assertNull(activity.interstitialWorker);
    }

    @Test
    public void vipOpensWithTheListGrown() {
        vip.setValue(true);
        // VIP is set before opening, so the list height is checked right after setup.
        assertEquals(300 + 42, open().findViewById(R.id.rv).getLayoutParams().height);
    }

    @Test
    public void noFillEndsTheAdArea() {
        NativeExpressAD.noFill.add(DigDeeperActivity.AD_POSITION);
        DigDeeperActivity activity = open();
        // With no fill for this position, neither the container nor an interstitial should remain.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_container).getVisibility());
        assertNull(activity.interstitialWorker);
    }

    @Test
    public void vipHidesTheBannerForGoodAndGrowsTheListOnce() {
        DigDeeperActivity activity = open();
        View banner = activity.findViewById(R.id.ll_vip_info);
        View list = activity.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The expected height is computed from the measured height before VIP flips.
        int grown = list.getMeasuredHeight() + activity.getResources().getDimensionPixelSize(R.dimen.cpt_42dp);
        vip.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(grown, list.getLayoutParams().height);
        // A second true must leave the height unchanged, so the list grows only once.
        vip.setValue(true);
        assertEquals(grown, list.getLayoutParams().height);

        vip.setValue(false);
        // Turning VIP off again must not bring the banner back.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
