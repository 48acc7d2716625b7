/*
 * Writes one 1234-byte apk to the storage root, runs the singleton engine's scan and waits on a
 * latch for its callback, expecting the reported size to be exactly the apk's size with the finish
 * flag set.
 */
package com.quavafen.base_clean.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lorvaria.base.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CleanEngineTest {

    @Test
    public void startScanHandsTheFoundSizeToTheCallback() throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), "old.apk").toPath(), new byte[1234]);
        // The lambda cannot assign local variables, so results go into an array and the latch
        // marks when the callback ran.
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);

        CleanEngine.getInstance().startScan(CommonApp.getInstance().getApplication(), (Long size, Boolean isFinish) -> {
            result[0] = size;
            result[1] = isFinish;
            done.countDown();
            // The callback is a Kotlin two-argument function returning Unit, so it must hand back
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }, null, false);

        // await returns false if the callback has not arrived within 30 seconds.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // The size is compared exactly, so it holds only if the apk is the only thing the scan
        // counts here.
        assertEquals(1234L, result[0]);
        assertEquals(true, result[1]);
    }
}
