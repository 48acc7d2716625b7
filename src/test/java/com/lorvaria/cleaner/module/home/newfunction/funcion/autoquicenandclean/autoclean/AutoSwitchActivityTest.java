/*
 * Tests the auto-clean switch page. A listener registered in the activity's static companion list
 * records each state the switch reports, and AutoCleanManager is checked for the stored setting.
 * With the VIP flag set, one click turns auto-clean on, reports 1, and the clean deletes a junk
 * APK. Without VIP, the switch stays off and reports nothing. Teardown removes the listener,
 * clears VIP and stops auto-clean so that state does not leak into other tests.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CompoundButton;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.AutoCleanManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AutoSwitchListener;
import unnamed.TrackingManager;

@RunWith(RobolectricTestRunner.class)
public class AutoSwitchActivityTest {

    /**
     * Each state value passed to the listener, in the order received.
     */
    private final List<Integer> states = new ArrayList<>();
    private final AutoSwitchListener listener = states::add;

    @After
    public void tearDown() {
        AutoSwitchActivity.companion.listeners.remove(listener);
        TrackingManager.getInstance().getAccount().vipState.setValue(false);
        // SPUtils keeps the switch between tests; the app start would clean with it on
        AutoCleanManager.stopAutoClean();
    }

    private CompoundButton openSwitch() {
        AutoSwitchActivity.companion.listeners.add(listener);
        return Robolectric.setupActivity(AutoSwitchActivity.class).findViewById(R.id.switch_auto_clean);
    }

    @Test
    public void vipSwitchTurnsAutoCleanOnAndCleansJunk() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "old.apk");
        // A 1234-byte APK at the storage root is the junk the clean is expected to remove.
        Files.write(apk.toPath(), new byte[1234]);
        TrackingManager.getInstance().getAccount().vipState.setValue(true);

        openSwitch().performClick();
        assertEquals(List.of(1), states);
        assertTrue(AutoCleanManager.isAutoClean());
        // The file disappears while the test thread sleeps, so the loop polls every 20 ms for up
        // to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (apk.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(apk.exists());
    }

    @Test
    public void switchStaysOffWithoutVip() {
        CompoundButton autoSwitch = openSwitch();
        autoSwitch.performClick();
        // Without VIP the click is reverted, and neither a listener call nor a stored setting
        // follows.
        assertFalse(autoSwitch.isChecked());
        assertTrue(states.isEmpty());
        assertFalse(AutoCleanManager.isAutoClean());
    }
}
