/*
 * Exercises the permission helpers against a Robolectric AppCompatActivity: PermissionRequester's
 * reactive request, the PermissionRequest chain with its callback and hasAll, the rule for
 * background location, and several permission dialogs. answer plays the user's reply to the last
 * system request, granting the accepted permissions on the application shadow before delivering
 * results, so later checks see the new state. Callbacks and dialog listeners all append to events,
 * whose contents and order most tests assert.
 */
package unnamed;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.lorvaria.base.dialog.AskPermissionDialog;
import com.lorvaria.base.dialog.ScanPermissionDialog;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.permission.CommonPermissionStyle2Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    // answers the last system request the way the user did, then the fragment hands it on
    private String[] answer(boolean... granted) {
        // Throws NullPointerException when no request was made; granted needs one entry per
        // requested permission, in request order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[granted.length];
        for (int i = 0; i < granted.length; i++) {
            results[i] = granted[i] ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Granting on the shadow before the result is delivered lets code that re-checks
            // permissions see the new state.
            if (granted[i]) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    private PermissionCallback recorder() {
        return new PermissionCallback() {
            public void onGranted(List<String> permissions, boolean neverAskAgain) {
                events.add("granted " + permissions);
            }

            public void onDenied(List<String> permissions, boolean neverAskAgain) {
                events.add("denied " + permissions + " " + neverAskAgain);
            }
        };
    }

    private void chain(String... permissions) {
        // setCallback is the last call, and the tests expect a system request to be under way once
        // it returns.
        new PermissionRequest(activity).setPermissions(Arrays.asList(permissions)).setCallback(recorder());
    }

    @Test
    public void rxRequestAnswersGrantedAtOnceElseThroughTheSystem() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PermissionResult[] result = new PermissionResult[1];
        // A permission already held is answered inside subscribe, with no system request made.
        new PermissionRequester(activity).request(WRITE_EXTERNAL_STORAGE).subscribe(r -> result[0] = r);
        assertTrue(result[0].granted);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // denied, may ask again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        new PermissionRequester(activity).request(CAMERA).subscribe(r -> result[0] = r);
        // Denied while a rationale may be shown gives granted false and showRationale true.
        assertArrayEquals(new String[]{CAMERA}, answer(false));
        assertFalse(result[0].granted);
        assertTrue(result[0].showRationale);
    }

    @Test
    public void chainReportsGrantedAndDeniedLists() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        chain(WRITE_EXTERNAL_STORAGE, CAMERA);
        // Only CAMERA is asked since storage is already held; the granted list still names both,
        // in the order given.
        assertArrayEquals(new String[]{CAMERA}, answer(true));
        assertEquals(Arrays.asList("granted [" + WRITE_EXTERNAL_STORAGE + ", " + CAMERA + "]"), events);
        assertTrue(PermissionRequest.hasAll(activity, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}));
        assertFalse(PermissionRequest.hasAll(activity, new String[]{CAMERA, ACCESS_FINE_LOCATION}));
    }

    @Test
    public void chainReportsNeverAskAgain() {
        chain(CAMERA, ACCESS_FINE_LOCATION);
        // Fine location, denied with no rationale allowed, is reported as never ask again; the
        // granted camera produces no granted callback, only the denied one.
        answer(true, false);
        assertEquals(Arrays.asList("denied [" + ACCESS_FINE_LOCATION + "] true"), events);
    }

    @Test
    public void backgroundLocationAskedOnlyWithForegroundLocation() {
        chain(ACCESS_BACKGROUND_LOCATION);
        // Background location on its own is refused without any system request and reported with
        // never ask again false.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("denied [" + ACCESS_BACKGROUND_LOCATION + "] false"), events);

        events.clear();
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        chain(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        // With fine location already held, only background location goes to the system.
        assertArrayEquals(new String[]{ACCESS_BACKGROUND_LOCATION}, answer(true));
        assertEquals(Arrays.asList("granted [" + ACCESS_FINE_LOCATION + ", " + ACCESS_BACKGROUND_LOCATION + "]"), events);
    }

    @Test
    public void style2DialogAsksStorageAndRefusalRunsThePendingAction() {
        CommonPermissionStyle2Dialog dialog = new CommonPermissionStyle2Dialog(activity, "scan", action -> {
            events.add("run " + action);
            return null;
        });
        dialog.show();
        // Confirm closes the dialog, stores permission_granted and starts a system request for two
        // permissions; refusing both runs the pending action with the dialog's action name.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("permission_granted"));
        answer(false, false);
        assertEquals(Arrays.asList("run scan"), events);
    }

    @Test
    public void storageGrantedRunsPendingActionOnlyWhenDisabled() {
        AdViewHelper.callback = action -> {
            events.add("run " + action);
            return null;
        };
        // With app_enabled unset nothing runs; once it is false the pending action runs exactly
        // once.
        StorageToggleListener.INSTANCE.onResult(true);
        assertTrue(events.isEmpty());
        SPUtils.getInstance().put("app_enabled", false);
        StorageToggleListener.INSTANCE.onResult(true);
        assertEquals(1, events.size());
    }

    @Test
    public void dialogButtonsCallTheirListeners() {
        AskPermissionDialog ask = new AskPermissionDialog(activity);
        ask.setOnPermissionListener(new AskPermissionDialog.OnPermissionListener() {
            public void onCancel() {
                events.add("cancel");
            }

            public void onConfirm() {
                events.add("confirm");
            }
        });
        ask.show();
        ask.findViewById(R.id.tv_cancel).performClick();
        // The same dialog can be shown again after a button closed it.
        ask.show();
        ask.findViewById(R.id.tv_confirm).performClick();
        ScanPermissionDialog scan = new ScanPermissionDialog(activity, () -> events.add("scan"));
        scan.show();
        scan.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("cancel", "confirm", "scan"), events);
        // Confirming the scan dialog runs its action and closes it.
        assertFalse(scan.isShowing());
    }
}
