/*
 * Starts the splash test activity under Robolectric and checks the page it builds. The content
 * view is expected to hold one ad container with two native express ad views, each the first child
 * of its own wrapper. An interstitial ad is expected to be held by the activity's adHolder and not
 * added to the page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.xm.ark.debug.SplashTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdHolderTest {

    @Test
    public void bannerAndFeedShowInTheContainerAndTheInterstitialWaits() {
        SplashTestActivity activity = Robolectric.setupActivity(SplashTestActivity.class);
        // The stub ad SDK posts its load callbacks to the main looper, so idling here places the
        // ads before any check runs.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        // the interstitial is loaded, not shown over the page
        assertEquals(1, content.getChildCount());
        assertNotNull(activity.adHolder.interstitialAd);
        assertEquals(2, container.getChildCount());
        // Each wrapper is expected to hold its ad view as its first child, so both wrappers are
        // checked.
        for (int i = 0; i < 2; i++) {
            assertTrue(((ViewGroup) container.getChildAt(i)).getChildAt(0) instanceof NativeExpressADView);
        }
    }
}
