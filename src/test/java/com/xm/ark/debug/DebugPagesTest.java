/*
 * Checks the debug tool pages: each item setting is turned into a row view through the item
 * factory and createItemView, and edit rows open an EditItemDialog where text is typed and
 * confirmed. Results are read from started activity intents, the activity's content view, toasts,
 * the clipboard and row value text. NativeExpressAD.noFill marks positions whose ads fail, and it
 * is emptied after each test.
 */
package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.xm.ark.R;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.xm.ark.deviceActivate.DeviceActivateBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdShowDebug;
import unnamed.CheckShowDebug;
import unnamed.DebugModelItemFactory;
import unnamed.EditItemDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    /**
     * Built for each test instance, so started intents and content views do not carry over between
     * tests.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdShowDebug adPage = new AdShowDebug();

    @After
    public void tearDown() {
        // noFill is static, so positions added in one test would make later loads fail.
        NativeExpressAD.noFill.clear();
    }

    /**
     * Each call builds a new row view for the setting.
     */
    private View view(IDebugModelItemSetting setting) {
        return DebugToolSecondPageActivity.createItemView(activity, new DebugModelItemFactory<>().initializeItem(setting));
    }

    private String value(IDebugModelItemSetting setting) {
        return ((TextView) view(setting).findViewById(R.id.debug_item_value)).getText().toString();
    }

    private void type(IDebugModelItemSetting setting, String text) {
        // Clicking the row opens the edit dialog, taken as the latest dialog; after confirming,
        // idling runs the work it posted.
        view(setting).performClick();
        EditItemDialog dialog = (EditItemDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(text);
        dialog.findViewById(R.id.debug_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedPositionOpensTheSplashTest() {
        type(new AdShowDebugSplashTestItem(adPage), "p1");
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("p1", splash.getStringExtra(""));
    }

    @Test
    public void typedPositionLoadsThenShowsItsAd() {
        type(new AdShowDebugLoadAdItem(adPage, activity), "p3");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A successful load and show adds one ad view to the activity's content.
        assertEquals(1, content.getChildCount());
        // The ad worker's debug message names the position that was loaded.
        assertTrue(adPage.adWorker.getDebugMessage().contains("p3"));

        // Marking p4 as no-fill makes the load fail: the worker is cleared and a toast names the
        // position.
        NativeExpressAD.noFill.add("p4");
        type(new AdShowDebugLoadAdItem(adPage, activity), "p4");
        assertNull(adPage.adWorker);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("p4"));

        activity.finish();  // the show fails on a finishing page: the page's toast (its text is hidden)
        type(new AdShowDebugLoadAdItem(adPage, activity), "p5");
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyItemsShowThePagesValues() {
        view(new AdShowDebugProductNumberItem(adPage)).performClick();
        // Clicking the product number row copies "1001" to the clipboard.
        assertEquals("1001", ClipboardUtils.getText().toString());
        CheckShowDebug check = new CheckShowDebug();
        assertEquals("com.lorvaria.cleaner", value(new CheckShowDebugPackageNameItem(check)));
        // The Android ID row shows the same value the CheckShowDebug instance holds.
        assertEquals(check.androidId, value(new CheckShowDebugAndroidIdItem(check)));
        assertEquals("false", value(new CheckShowDebugVipStateItem(check)));
    }

    @Test
    public void informationShowsUserAndActivation() {
        // The registered user service returns a login result with an address and a city, which the
        // row shows on two lines.
        ModuleService.registerService(IUserService.class, () -> new WxUserLoginResult("10.0.0.8", "杭州"));
        assertEquals("10.0.0.8\n杭州", value(new InformationDisplayIpCityItem()));
        DeviceActivateBean bean = new DeviceActivateBean();
        bean.isNatureChannel = true;
        bean.activityChannel = "store";
        bean.winningIdea = "idea";
        // The boolean channel flag is shown as the text "true".
        assertEquals("true", value(new InformationDisplayNatureChannelItem(bean)));
        assertEquals("store", value(new InformationDisplayActivityChannelItem(bean)));
        assertEquals("idea", value(new InformationDisplayWinningIdeaItem(bean)));
    }

    /**
     * Types a position into the feed test row, builds the page from the intent it started, and
     * checks that the position label and debug message show that position.
     */
    private FeedTestDialogActivity feedTest(String position) {
        type(new AdShowDebugFeedTestItem(adPage, activity), position);
        FeedTestDialogActivity page = Robolectric.buildActivity(FeedTestDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, ((TextView) page.findViewById(R.id.test_ad_num)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.debug_message)).getText().toString().contains(position));
        return page;
    }

    @Test
    public void feedTestShowsTheAdOrTheFailure() {
        FeedTestDialogActivity page = feedTest("f1");
        // When the ad loads, the container holds one view.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.fl_ad_container)).getChildCount());
        NativeExpressAD.noFill.add("f2");
        FeedTestDialogActivity failed = feedTest("f2");
        assertEquals(0, ((ViewGroup) failed.findViewById(R.id.fl_ad_container)).getChildCount());
        // A no-fill position leaves the container empty and shows the 5004 failure text in the
        // debug message.
        assertTrue(((TextView) failed.findViewById(R.id.debug_message)).getText().toString().contains("5004没有匹配的广告"));
        failed.findViewById(R.id.iv_close).performClick();
        // The close button finishes the page.
        assertTrue(failed.isFinishing());
    }
}
