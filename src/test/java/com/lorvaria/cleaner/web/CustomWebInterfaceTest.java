/*
 * Tests the web bridge two ways: as a page calls it, through the dsbridge JavaScript interface
 * registered on the activity's web view, and by calling CustomWebInterface methods directly. A
 * page call passes a method name and a JSON argument whose _dscbstub field names the callback. The
 * answer shows up as JavaScript evaluated on the web view. Each test gets a fresh activity, bridge
 * and answer list from the field initializers. The tests cover media counts, a failed order,
 * closing the page with a result code, permission prompts, media-type navigation and device id
 * lookup.
 */
package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.noah.filemanager.activity.AudioListActivity;
import com.noah.filemanager.activity.ImageFolderActivity;
import com.noah.filemanager.activity.MimeTypesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.DeviceIdProvider;
import unnamed.PreferenceHelper;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class CustomWebInterfaceTest {

    /**
     * JUnit creates a new test instance for each test, so these fields build a new activity every
     * time.
     */
    private final CleanerCommonWebActivity activity = Robolectric.buildActivity(CleanerCommonWebActivity.class).setup().get();
    private final CustomWebInterface bridge = new CustomWebInterface(activity);
    private final List<String> answers = new ArrayList<>();
    private final DWebView webView = (DWebView) activity.getWebFragment().webContainer.getWebView();
    /**
     * The interface registered under the name _dsbridge is what page JavaScript invokes, so
     * calling it here mimics a page call.
     */
    private final DWebView.Bridge page = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");

    @Test
    public void pageCountsVideosThroughTheBridge() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        // One empty video under Movies makes the expected count 1. The answer arrives
        // asynchronously, hence polling of up to 500 × 10 ms.
        page.call("getMultimediaNumber", "{\"data\":{\"mediaType\":\"videos\"},\"_dscbstub\":\"cb1\"}");
        for (int i = 0; i < 500 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callback stub cb1 is called with the answer serialized as a JSON string.
        assertEquals("cb1(\"{\\\"number\\\":1,\\\"mediaType\\\":\\\"videos\\\"}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void unpaidOrderAnswersFailureAndToasts() throws Exception {
        // An installed package under this name is part of the setup for payMode 2. The order still
        // ends with code 0, an unpaid toast and no VIP.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        page.call("orderWithCommodity", "{\"data\":{\"num\":1,\"commodityId\":\"vip\",\"payMode\":2},\"_dscbstub\":\"cb\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("cb(\"{\\\"code\\\":0,"));
        assertTrue(ShadowToast.showedCustomToast("未支付", android.R.id.message));
        assertFalse(VipDialogViewModel.isVip());
    }

    /** Keeps the result code that the activity holds when it finishes (the one the caller gets). */
    @Implements(Activity.class)
    public static class ShadowFinishResult extends ShadowActivity {
        /**
         * Static so the test can read it after the activity finishes; it is overwritten on every
         * finish call.
         */
        static int resultAtFinish;

        @Implementation
        protected void finish() {
            // Read before super.finish, so it holds the code set when finishing began.
            resultAtFinish = getResultCode();
            super.finish();
        }
    }

    @Test
    @Config(shadows = ShadowFinishResult.class)
    public void closedPageHandsItsResultToTheCaller() throws Exception {
        // The page is expected to finish with result code 898 already set.
        page.call("closeCurrentPage", "{\"data\":{}}");
        assertTrue(activity.isFinishing());
        assertEquals(898, ShadowFinishResult.resultAtFinish);
    }

    @Test
    public void scanCameraWithoutATypeDoesNothing() {
        // An empty JSON object carries no type field.
        bridge.goToScanCamera(new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void deviceIdIsLookedUpAgainWhileNoneIsFound() {
        // the setting's name is a hidden string, so no id is found
        assertNull(DeviceIdProvider.getDeviceId(activity));
        assertNull(DeviceIdProvider.getDeviceId(activity));
    }

    @Test
    public void permissionRequestsWithinFiveSecondsAreDropped() {
        // Every permission the bridge asks for is granted, so a request answers at once with
        // status 0.
        shadowOf(activity.getApplication()).grantPermissions(bridge.getPermissions());
        bridge.requestPermission(null, answers::add);
        // The second request, made right after the first, gets no answer.
        bridge.requestPermission(null, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"permissionStatus\":0}"), answers);
    }

    @Test
    public void homePermissionAsksOnceThenPointsToSettings() {
        bridge.requestHomePermission(null, answers::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the first prompt, which answers not granted.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Clearing the recorded dialog lets the next assertion see whether a new one appears.
        ShadowDialog.reset();
        bridge.requestHomePermission(null, answers::add);
        assertNull(ShadowDialog.getLatestDialog());
        // The second call shows no prompt. It posts a toast pointing to settings, and the asked
        // flag is stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedCustomToast("请到设置中手动开启存储权限", android.R.id.message));
        assertTrue(PreferenceHelper.getBoolean(AppConfig.permissionAskedKey, false));
        assertEquals(List.of("{\"granted\":false}", "{\"granted\":false}"), answers);
    }

    @Test
    public void mimeTypesOpenTheirPages() throws Exception {
        // Each row holds the media type sent, the expected activity class, and the expected
        // show_mimetype extra, or null when none is set.
        String[][] cases = {{"videos", MimeTypesActivity.class.getName(), "videos"},
                {"all_documents", MimeTypesActivity.class.getName(), "all_documents"}, {"images", ImageFolderActivity.class.getName(), null},
                {"image_folder", MimeTypesActivity.class.getName(), "images"}, {"audio", AudioListActivity.class.getName(), null}};
        for (String[] c : cases) {
            // Folder and file fields are filled for every case, so the rows differ only in media
            // type.
            bridge.launchMimeTypeActivity(new JSONObject().put("mediaType", c[0]).put("folder_name", "DCIM")
                    .put("folder_path", "/sdcard/DCIM").put("file_path", ""), null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], next.getComponent().getClassName());
            assertEquals(c[2], next.getStringExtra("show_mimetype"));
        }

        File apk = new File(Environment.getExternalStorageDirectory(), "a.apk");
        apk.createNewFile();
        // An APK path opens through the application, not the activity, with the package-archive
        // MIME type.
        bridge.launchMimeTypeActivity(new JSONObject().put("mediaType", "APK").put("folder_name", "")
                .put("folder_path", "").put("file_path", apk.getPath()), null);
        assertEquals("application/vnd.android.package-archive", shadowOf(activity.getApplication()).getNextStartedActivity().getType());

        // An empty type shows a toast and starts nothing.
        bridge.launchMimeTypeActivity(new JSONObject().put("mediaType", ""), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedCustomToast("type为空", android.R.id.message));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
