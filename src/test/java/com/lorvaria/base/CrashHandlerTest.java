/*
 * Robolectric test that the default uncaught-exception handler writes a crash file named for today
 * and records the crash in PrefsStore.
 */
package com.lorvaria.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.FileIOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CrashReporterTest;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtCrashIsWrittenForTodayAndHandedToTheReporter() {
        // The handler is called directly, so nothing is actually thrown on the test thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        File[] files = CrashReporterTest.crashDir().listFiles();
        // Exactly one file is expected, so the crash directory must hold nothing else at this
        // point.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(new SimpleDateFormat("yyyy_MM_dd").format(new Date())));
        assertTrue(FileIOUtils.readFile2String(files[0]).contains("IllegalStateException: boom"));
        // handleCrash ran: the crash was tracked
        assertNotEquals(0L, PrefsStore.getLong("key_crash_info"));
    }
}
