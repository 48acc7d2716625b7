/*
 * Sets up a storage tree with an apk, a log, an installed app's Android/data folders, folders from
 * the scanner's known list, cache stats for that app and one running process, then runs a full
 * CleanUtils2 scan. The tests wait for onFinished, then check the order and names of the garbage
 * groups, their sizes, and that the sizes reported through the callback add up to the group
 * totals. An empty environment must still finish once.
 */
package com.quavafen.base_clean.newclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CleanUtils2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Callback sizes may arrive from scan threads, so they are summed in atomics.
     */
    private final AtomicLong scanned = new AtomicLong(), checked = new AtomicLong();
    private final AtomicInteger finishes = new AtomicInteger();
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh latch and
     * counters.
     */
    private final CountDownLatch finished = new CountDownLatch(1);

    private void file(String path, int size) throws Exception {
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
    }

    private CleanUtils2 scan() throws Exception {
        CleanUtils2 utils = new CleanUtils2(app, new QueryFileUtil.ScanCallback() {
            public void addScannedSize(long size) { scanned.addAndGet(size); }
            public void addCheckedSize(long size) { checked.addAndGet(size); }
            public void setTotalCount(int count) { }
            public void onFinished() { finishes.incrementAndGet(); finished.countDown(); }
        });
        utils.startScan(0);
        // The latch opens on onFinished, and false here means the scan did not finish within 30
        // seconds.
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        return utils;
    }

    @Test
    public void fullScanFindsEveryCategoryInOrder() throws Exception {
        file("Download/old.apk", 100);
        file("x.log", 50);
        file("android/data/com.ucmobile/cache/c", 200);
        file("android/data/com.ucmobile/files/log/d", 300);
        String[] rows = {"UCDownloads/cache", "baidu/tempdata", "kugou/log", "sina/weibo/.log", "DCIM/.thumbnails",
                "qqmusic/cache", "tencent/MicroMsg/xlog"};
        // Row i gets 10 × (i + 1) bytes: UCDownloads 10, baidu 20, kugou 30, sina 40, thumbnails
        // 50, qqmusic 60, MicroMsg 70.
        for (int i = 0; i < rows.length; i++) file(rows[i] + "/a", 10 * (i + 1));
        PackageInfo uc = new PackageInfo();
        uc.packageName = "com.ucmobile";
        shadowOf(app.getPackageManager()).installPackage(uc);
        StorageStats stats = new StorageStats();
        // The installed com.ucmobile package reports 1000 bytes of cache through the shadow
        // StorageStatsManager.
        stats.cacheBytes = 1000;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, "com.ucmobile", Process.myUserHandle(), stats);
        ActivityManager.RunningAppProcessInfo music = new ActivityManager.RunningAppProcessInfo(
                "com.demo.music", (int) ProcessHandle.current().pid(), null);
        music.uid = Process.FIRST_APPLICATION_UID + 7;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(music));

        List<OneLevelGarbageInfo> all = scan().allGarbage;

        assertEquals(Arrays.asList("系统缓存", ext + "/UCDownloads/cache", ext + "/baidu/tempdata", "其他垃圾", "old.apk",
                "com.demo.music", "系统垃圾"), all.stream().map(OneLevelGarbageInfo::getAppGarbageName).collect(Collectors.toList()));
        // the database's UC folder and com.ucmobile's Android/data folders make one group
        assertEquals(10 + 200 + 300, all.get(1).getTotalSize());
        assertEquals(3, all.get(1).getSubGarbages().size());
        // every database row once, in one group only; the WeChat row is left out
        assertEquals(30 + 40 + 50 + 60, all.get(3).getTotalSize());
        assertEquals(4, all.get(3).getSubGarbages().size());
        // Both callback totals must equal the sum of group totals, so every byte is reported once.
        long total = all.stream().mapToLong(OneLevelGarbageInfo::getTotalSize).sum();
        assertEquals(total, scanned.get());
        assertEquals(total, checked.get());
        // onFinished must be called exactly once, not once per scan part.
        assertEquals(1, finishes.get());
    }

    @Test
    public void scanWithNothingFoundStillFinishes() throws Exception {
        // With no processes and no files written, the scan must still call onFinished while
        // reporting nothing.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        assertTrue(scan().allGarbage.isEmpty());
        assertEquals(0, scanned.get());
        assertEquals(1, finishes.get());
    }
}
