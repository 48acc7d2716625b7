/*
 * Gathers junk for the clean scan: apk files, memory of running apps, log and temp files, per-app
 * cache sizes, cache-like folders and folders listed in the database. Every entry is built through
 * found, which fills a SecondLevelGarbageInfo and, when callback is set, adds its size to the
 * scanned total and also to the checked total if checked. group wraps the entries of one kind.
 * findFiles and apps are the shared walkers over external storage and installed packages, and both
 * exclude nothing but this app's own package.
 */
package com.quavafen.base_clean.newclean.utils;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CleanCompatFile;
import unnamed.CleanFileUtils;
import unnamed.DbRow;

/**
 * The single scans that CleanUtils2 runs. Each found entry is reported to callback as scanned,
 * and as checked too when it starts checked. The int type that some scans take is the caller's
 * scan type; every type scans alike. This app's own package is never scanned.
 */
public class QueryFileUtil {
    /**
     * If left null, the scans still build their lists but report no sizes.
     */
    public ScanCallback callback;
    private final Context context;

    public QueryFileUtil(Context context) {
        this.context = context;
    }

    /**
     * Only addScannedSize and addCheckedSize are called from this class.
     */
    public interface ScanCallback {
        void addScannedSize(long size);

        void addCheckedSize(long size);

        void setTotalCount(int count);

        void onFinished();
    }

    /** WeChat and QQ folders are cleaned by their own pages, never through the database. */
    public static boolean isExcluded(String path) {
        // The path is lowercased first, so matching ignores case.
        String lower = path.toLowerCase();
        return lower.contains("/tencent/micromsg") || lower.contains("/tencent/mobileqq");
    }

    /** One group per apk file on external storage. */
    public List<OneLevelGarbageInfo> scanApk(boolean checked) {
        List<OneLevelGarbageInfo> list = new ArrayList<>();
        // Recurses through all of external storage; with no apk found the list is empty.
        for (File apk : findFiles(Environment.getExternalStorageDirectory(), new ArrayList<>(), ".apk")) {
            OneLevelGarbageInfo group = group(apk.getName(), GarbageType.TYPE_APK);
            // Each group holds exactly one entry, so its total equals the apk's length.
            group.addSecondGarbage(found(apk.getPath(), apk.getName(), null, apk.length(), GarbageType.TYPE_APK, checked));
            group.setTotalSize(apk.length());
            list.add(group);
        }
        return list;
    }

    /**
     * One group per running app, sized by its resident memory. System apps are left out, or
     * with includeSystem kept unchecked.
     */
    public List<OneLevelGarbageInfo> scanMemory(int type, boolean checked, boolean includeSystem) throws IOException {
        List<OneLevelGarbageInfo> list = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes == null) {
            return list;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A uid below FIRST_APPLICATION_UID marks a system process.
            boolean system = process.uid < Process.FIRST_APPLICATION_UID;
            // The app's own process is found by comparing its process name with the package name.
            if (context.getPackageName().equals(process.processName) || (system && !includeSystem)) {
                continue;
            }
            long size;
            // The second field of statm (resident pages) is multiplied by 4096, so 2500 gives
            // 10,240,000 bytes; an unreadable file throws IOException and ends the whole scan.
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + process.pid + "/statm"))) {
                size = Long.parseLong(reader.readLine().split(" ")[1]) * 4096;
            }
            OneLevelGarbageInfo group = group(process.processName, GarbageType.TYPE_MEMORY);
            group.setAppPackageName(process.processName);
            group.addSecondGarbage(found(process.processName, process.processName, process.processName, size,
                    GarbageType.TYPE_MEMORY, checked && !system));
            group.setTotalSize(size);
            list.add(group);
        }
        return list;
    }

    /** Log and temporary files on external storage, in one group. */
    public List<OneLevelGarbageInfo> scanSystem(boolean checked) {
        List<OneLevelGarbageInfo> list = new ArrayList<>();
        OneLevelGarbageInfo group = group("系统垃圾", GarbageType.TYPE_SYSTEM);
        for (File file : findFiles(Environment.getExternalStorageDirectory(), new ArrayList<>(), ".log", ".tmp")) {
            group.addSecondGarbage(found(file.getPath(), file.getName(), null, file.length(), GarbageType.TYPE_SYSTEM, checked));
            // Keeps a running total, since the group's size is not derived from its entries.
            group.setTotalSize(group.getTotalSize() + file.length());
        }
        // The group is returned only when its files add up to more than zero bytes; otherwise the
        // list is empty.
        if (group.getTotalSize() > 0) {
            list.add(group);
        }
        return list;
    }

    /** Cache size of each user app, from the storage stats (API 26 and above). */
    public List<SecondLevelGarbageInfo> scanAppCacheO26(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        // apps(false) leaves out system apps here, unlike scanAppCache.
        for (ApplicationInfo app : apps(false)) {
            // Stats are read for the default volume and the current user only.
            long size = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle()).getCacheBytes();
            addCache(list, app, size, checked);
        }
        return list;
    }

    /** Cache size of each app, from its cache folder where it can be read (below API 26). */
    public List<SecondLevelGarbageInfo> scanAppCache(int type, boolean checked, boolean includeSystem) {
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (ApplicationInfo app : apps(includeSystem)) {
            // The size is the garbageSize that CleanFileUtils.scanGarbage reports for the app's
            // dataDir plus "/cache".
            long size = CleanFileUtils.scanGarbage(new CleanCompatFile(app.dataDir + "/cache"), false).getGarbageSize();
            addCache(list, app, size, checked);
        }
        return list;
    }

    /** Puts each cache, log or temp folder under dir into folders, with its display name. */
    public void collectCacheFolders(HashMap<String, String> folders, CleanCompatFile dir, boolean deep) {
        CleanCompatFile[] children = dir.listFiles();
        // A null listing ends this branch without adding anything.
        if (children == null) {
            return;
        }
        for (CleanCompatFile child : children) {
            if (!child.isDirectory2()) {
                continue;
            }
            String name = child.getName().toLowerCase();
            // a path, not a content:// address: CleanCompatFile opens Android/data paths again through DocumentFile
            String path = dir.getFilePath() + "/" + child.getName();
            // Checks run in order, so "logcache" is labelled 缓存 and "tmplog" 日志; matched folders
            // are never descended into, unmatched ones only when deep.
            if (name.contains("cache")) {
                folders.put(path, "缓存");
            } else if (name.contains("log")) {
                folders.put(path, "日志");
            } else if (name.contains("temp") || name.contains("tmp")) {
                folders.put(path, "临时文件");
            } else if (deep) {
                collectCacheFolders(folders, new CleanCompatFile(path), true);
            }
        }
    }

    /** Scans the database rows from (inclusive) to to (exclusive); total is only logged. */
    public List<SecondLevelGarbageInfo> scanDbRange(List<DbRow> rows, int from, int to, int total) {
        // from must be at least 0 and to at most rows.size(), or get throws; when from is not
        // below to the list is empty.
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            DbRow row = rows.get(i);
            CleanCompatFile folder = new CleanCompatFile(row.getPath());
            // Rows whose folder is missing are skipped and never reported to the callback.
            if (!folder.exists()) {
                continue;
            }
            SecondLevelGarbageInfo garbage = CleanFileUtils.scanGarbage(folder, false);
            // Both a file count and a size are needed: a folder of three empty files (size 0) is
            // left out.
            if (garbage.getFilesCount() > 0 && garbage.getGarbageSize() > 0) {
                // Database entries are always reported as checked and typed TYPE_AD.
                SecondLevelGarbageInfo entry = found(row.getPath(), row.getName(), row.getPackageName(),
                        garbage.getGarbageSize(), GarbageType.TYPE_AD, true);
                entry.setFilesCount(garbage.getFilesCount());
                list.add(entry);
            }
        }
        LogUtils.i("scanDbRange " + from + "-" + to + " of " + total + ": " + list.size());
        return list;
    }

    /**
     * Installed packages without this app, and without FLAG_SYSTEM packages unless includeSystem
     * is true.
     */
    private List<ApplicationInfo> apps(boolean includeSystem) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(context.getPackageName())
                    && (includeSystem || (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                apps.add(app);
            }
        }
        return apps;
    }

    private void addCache(List<SecondLevelGarbageInfo> list, ApplicationInfo app, long size, boolean checked) {
        // A size of zero or less adds nothing and reports nothing.
        if (size > 0) {
            String label = app.loadLabel(context.getPackageManager()).toString();
            SecondLevelGarbageInfo garbage = found(app.packageName, "缓存", app.packageName, size, GarbageType.TYPE_CACHE, checked);
            garbage.setAppGarbageName(label);
            list.add(garbage);
        }
    }

    private static OneLevelGarbageInfo group(String name, GarbageType type) {
        OneLevelGarbageInfo group = new OneLevelGarbageInfo();
        group.setAppGarbageName(name);
        group.setGarbageType(type);
        // Groups always start with allChecked true, even when their entries are unchecked.
        group.setAllChecked(true);
        return group;
    }

    /** A found entry, reported to the callback. */
    private SecondLevelGarbageInfo found(String catalog, String name, String packageName, long size,
                                         GarbageType type, boolean checked) {
        SecondLevelGarbageInfo garbage = new SecondLevelGarbageInfo();
        garbage.setFilecatalog(catalog);
        garbage.setGarbageName(name);
        garbage.setAppGarbageName(name);
        garbage.setPackageName(packageName);
        garbage.setGarbageSize(size);
        garbage.setGarbageType(type);
        garbage.setChecked(checked);
        // Sizes are reported as each entry is made, before the caller decides whether to keep it.
        if (callback != null) {
            callback.addScannedSize(size);
            if (checked) {
                callback.addCheckedSize(size);
            }
        }
        return garbage;
    }

    /**
     * Depth-first walk that appends to out and returns it; hidden files are included, and
     * unreadable folders add nothing.
     */
    private static List<File> findFiles(File dir, List<File> out, String... suffixes) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    findFiles(file, out, suffixes);
                } else {
                    for (String suffix : suffixes) {
                        // Names are lowercased before comparing, so suffixes must be given in
                        // lowercase: NAME.APK matches ".apk".
                        if (file.getName().toLowerCase().endsWith(suffix)) {
                            out.add(file);
                        }
                    }
                }
            }
        }
        return out;
    }
}
