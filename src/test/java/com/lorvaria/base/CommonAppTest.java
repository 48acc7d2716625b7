/*
 * Robolectric tests that CommonApp is the application created from the manifest, and that its
 * startup with auto clean on deletes an APK from external storage.
 */
package com.lorvaria.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.AutoCleanManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    @After
    public void tearDown() {
        // SPUtils keeps the switch between tests
        AutoCleanManager.stopAutoClean();
    }

    @Test
    public void applicationStartsFromTheManifest() {
        CommonApp app = CommonApp.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, Utils.getApp());
        // All three lookups must return the very same object.
        assertSame(app, app.getContext());
    }

    @Test
    public void autoCleanCleansJunkAtAppStart() throws Exception {
        SPUtils.getInstance("sp_table_config").put("KEY_AUTO_CLEAN", true);
        File apk = new File(Environment.getExternalStorageDirectory(), "old.apk");
        // A non-empty file is written so that there is junk to remove.
        Files.write(apk.toPath(), new byte[1234]);

        // onCreate is called again by hand after the switch is set, because Robolectric already
        // ran it before the test.
        CommonApp.getInstance().onCreate();
        long end = System.currentTimeMillis() + 20000;
        // Deletion may happen later, so the file is polled every 20 ms for up to 20 seconds before
        // the assertion.
        while (apk.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(apk.exists());
    }
}
