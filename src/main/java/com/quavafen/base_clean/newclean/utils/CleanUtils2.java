/*
 * Runs a multi-part junk scan and merges the parts into one result list. startScan resets every
 * result list and finish flag, starts a dedicated looper thread, and launches worker tasks for APK
 * files, memory, system junk, app caches, per-app external data folders and a database-driven scan
 * split into four ranges. Each finished part sends the handler one message, which sets a flag and
 * calls mergeDbGarbage or mergeAllGarbage; both return at once until all their flags are set. The
 * final merge fills allGarbage, calls the callback's onFinished and quits that scan's handler
 * thread, so each new scan needs a fresh startScan call.
 */
package com.quavafen.base_clean.newclean.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdViewHelper;
import unnamed.AppContextHolder;
import unnamed.CleanCompatFile;
import unnamed.CleanDatabase;
import unnamed.CleanFileUtils;
import unnamed.DatabaseItem;
import unnamed.DbRow;
import unnamed.ScanTracker;
import unnamed.ThreadMonitor;
import unnamed.ThreadUtil;
import unnamed.WorkThread;

/**
 * Holds the state that the worker tasks and the handler thread share during one scan. Workers
 * write the per-part result lists, handler messages set the finish flags, and allGarbage is
 * complete only after onFinished has been called.
 */
public class CleanUtils2 {
    public List<OneLevelGarbageInfo> apkGarbage;
    public List<OneLevelGarbageInfo> androidDataGarbage;
    public List<OneLevelGarbageInfo> memoryGarbage;
    public List<SecondLevelGarbageInfo> appCacheGarbage;
    public List<OneLevelGarbageInfo> systemGarbage;
    /**
     * Final merged result. startScan replaces it with a new empty list, and mergeAllGarbage
     * appends the database, APK, memory and system entries in that order.
     */
    public List<OneLevelGarbageInfo> allGarbage = new ArrayList<>();
    public List<OneLevelGarbageInfo> dbGarbage;
    /**
     * Rows loaded from the clean database. The loading step removes empty or excluded paths from
     * this list in place and rewrites each kept row's path before the four range scans read it.
     */
    public List<DbRow> dbRows;
    /**
     * Items whose prepare() value is compared with each scanned entry's file catalog when
     * mergeDbGarbage groups the database results.
     */
    public List<DatabaseItem> databaseItems;
    public QueryFileUtil queryFileUtil;
    public Handler handler;
    public Context context;
    public QueryFileUtil.ScanCallback callback;
    /**
     * Becomes true once the database part is settled, either by mergeDbGarbage or by message 8 or
     * 10 when the database scan is skipped. It is one of the six conditions checked by
     * mergeAllGarbage.
     */
    public boolean garbageMerged;//数据库垃圾
    public boolean apkScanFinished;
    public boolean processScanFinished;
    public boolean appCacheScanFinished;
    public boolean systemScanFinished;
    public boolean androidDataScanFinished;
    /**
     * Messages 4 to 7 set these four range flags. mergeDbGarbage clears all four as soon as it
     * sees them all set, so the database merge happens once per scan.
     */
    public boolean dbScan1Finished = false;//扫描数据库1
    public boolean dbScan2Finished = false;//扫描数据库2
    public boolean dbScan3Finished = false;//扫描数据库3
    public boolean dbScan4Finished = false;//扫描数据库4
    /**
     * Collects the entries of all four database ranges as their messages arrive. mergeDbGarbage
     * groups them and clears the list after moving the leftovers into a group.
     */
    public List<SecondLevelGarbageInfo> secondLevelGarbages = new ArrayList<>();


    /**
     * Stores only the context. The scanning helper and the callback stay unset.
     */
    public CleanUtils2(Context context) {
        this.context = context;
    }

    /**
     * Builds the scanning helper from the application context held by AppContextHolder and gives
     * it the same callback. The android/data worker's size reports and the final onFinished
     * therefore reach the same listener.
     */
    public CleanUtils2(Context context, QueryFileUtil.ScanCallback callback) {

        this.callback = callback;
        AppContextHolder.init();
        queryFileUtil = new QueryFileUtil(AppContextHolder.instance.appContext.getContext());
        queryFileUtil.callback = callback;
        this.context = context;
    }

    /**
     * Starts one full scan. junkType is passed unchanged to the memory scan and, below API 26, to
     * the app cache scan. When copyCleanDatabase returns false, nothing runs and no callback
     * fires. Results arrive asynchronously through the handler and end up in allGarbage.
     */
    public void startScan(int junkType) {
        int type = junkType;
        AppContextHolder.init();
        AppContextHolder.instance.appContext.getContext();

        boolean initDbSucess = CleanFileUtils.copyCleanDatabase();
        if (initDbSucess) {
            //清空所有状态，和扫描结果集合
            {
                // Clears every flag and result list before any worker starts. Without this, flags
                // left over from a previous scan could satisfy the merge checks early, and old
                // entries could be appended to allGarbage a second time. Existing lists are
                // cleared in place rather than replaced.
                garbageMerged = false;
                apkScanFinished = false;
                processScanFinished = false;
                systemScanFinished = false;
                appCacheScanFinished = false;
                dbScan1Finished = false;
                dbScan2Finished = false;
                dbScan3Finished = false;
                dbScan4Finished = false;
                androidDataScanFinished = false;
                allGarbage = new ArrayList<>();
                secondLevelGarbages = new ArrayList<>();
                if (androidDataGarbage != null) androidDataGarbage.clear();
                else androidDataGarbage = new ArrayList<>();

                if (memoryGarbage != null) memoryGarbage.clear();
                else memoryGarbage = new ArrayList<>();

                if (apkGarbage != null) apkGarbage.clear();
                else apkGarbage = new ArrayList<>();

                if (systemGarbage != null) systemGarbage.clear();
                else systemGarbage = new ArrayList<>();

                if (appCacheGarbage != null) appCacheGarbage.clear();
                else appCacheGarbage = new ArrayList<>();

                if (dbGarbage != null) dbGarbage.clear();
                else dbGarbage = new ArrayList<>();
            }
            // Each scan gets its own looper thread. mergeAllGarbage quits this looper at the end,
            // so a handler from an earlier scan cannot serve a later one.
            WorkThread handlerThread = new WorkThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
            ThreadMonitor.setThreadName(handlerThread, "\u200bcom.zxly.assist.utils.CleanUtils2");
            handlerThread.start();
            // All messages are handled on this one thread, so flag updates and merge checks run
            // one at a time. The codes are: 0 APK, 1 memory, 2 system, 3 app cache and 9 android
            // data. Codes 4 to 7 carry the four database range results in msg.obj. Codes 8 and 10
            // mark the database part done without running a database merge.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            apkScanFinished = true;
                            tryMergeAll(CleanUtils2.this);
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,apk_scan_finish"));

                            break;
                        case 1:
                            processScanFinished = true;
                            tryMergeAll(CleanUtils2.this);

                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,process_scan_finish"));
                            break;
                        case 2:
                            systemScanFinished = true;
                            tryMergeAll(CleanUtils2.this);

                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,system_scan_finish"));

                            break;
                        case 3:
                            appCacheScanFinished = true;
                            tryMergeAll(CleanUtils2.this);
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,appcache_scan_finish"));
                            break;
                        case 4:
                            // A null or empty range result adds nothing, but the range still
                            // counts as finished, so the database merge is not kept waiting for
                            // it.
                            List<SecondLevelGarbageInfo> garbages1 = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (garbages1 != null && garbages1.size() > 0) {
                                getSecondLevelGarbages(CleanUtils2.this).addAll(garbages1);
                            }
                            dbScan1Finished = true;
                            tryMergeDb(CleanUtils2.this);

                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,db1_scan_finish"));
                            break;
                        case 5:
                            List<SecondLevelGarbageInfo> garbages2 = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (garbages2 != null && garbages2.size() > 0) {
                                getSecondLevelGarbages(CleanUtils2.this).addAll(garbages2);
                            }
                            dbScan2Finished = true;
                            tryMergeDb(CleanUtils2.this);

                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,db2_scan_finish"));

                            break;
                        case 6:
                            List<SecondLevelGarbageInfo> garbages3 = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (garbages3 != null && garbages3.size() > 0) {
                                getSecondLevelGarbages(CleanUtils2.this).addAll(garbages3);
                            }
                            dbScan3Finished = true;
                            tryMergeDb(CleanUtils2.this);

                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,db3_scan_finish"));

                            break;
                        case 7:
                            List<SecondLevelGarbageInfo> garbages4 = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (garbages4 != null && garbages4.size() > 0) {
                                getSecondLevelGarbages(CleanUtils2.this).addAll(garbages4);
                            }
                            dbScan4Finished = true;
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,db4_scan_finish"));
                            tryMergeDb(CleanUtils2.this);

                            break;
                        case 8:
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage "
                                    + ",-226-- 数据库扫描异常或者读取数据库时点击暂停不扫描数据库返回"));
                            // The database results are unavailable, so the database part is marked
                            // done directly and only the overall merge is tried. dbGarbage keeps
                            // whatever it already holds.
                            setGarbageMerged(CleanUtils2.this, true);
                            tryMergeAll(CleanUtils2.this);
                            break;
                        case 9:
                            androidDataScanFinished = true;
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,androiddata_scan_finish"));
                            tryMergeAll(CleanUtils2.this);
                            break;
                        case 10:
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = handleMessage ,-393--用后台扫描的缓存"));
                            // Same outcome as message 8. It is sent when a database result is
                            // already held or when no database items could be loaded, and the
                            // existing dbGarbage is reused as it is.
                            setGarbageMerged(CleanUtils2.this, true);
                            tryMergeAll(CleanUtils2.this);

                            break;
                    }
                }
            };
            // Runs on a pool thread. It first queues the five file-system workers and then does
            // the database loading itself, so preparing the database overlaps with the other
            // scans.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            //  ************************************apk*****************************************
                            ScanTracker.getInstance().start("type_apk");
                            ScanTracker.getInstance().end("type_apk");
                            // Scans only when no APK result is held. After the reset above the
                            // list is empty, so the scan normally runs. Message 0 is sent in
                            // either case, so the merge never waits on this part.
                            if (apkGarbage == null || apkGarbage.size() == 0) {
                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                        + "-238-backScanNotHasData-apk_scan"));

                                apkGarbage = getQueryFileUtil(CleanUtils2.this).scanApk(true);
                            }

                            handler.sendEmptyMessage(0);
                            LogUtils.i("Robin:Class name = CleanUtils2 ,methodname = run-242-- apk扫描完毕");
                        }
                    });
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            //  ************************************进程*****************************************
                            ScanTracker.getInstance().start("type_memory");
                            ScanTracker.getInstance().end("type_memory");

                            if (memoryGarbage == null || memoryGarbage.size() == 0) {

                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                        + "-257-backScanNotHasData-memory_scan"));

                                try {
                                    // An IOException leaves memoryGarbage at its previous value,
                                    // and message 1 is still sent.
                                    memoryGarbage = getQueryFileUtil(CleanUtils2.this).scanMemory(type, true, true);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            handler.sendEmptyMessage(1);
                            LogUtils.i("Robin:Class name = CleanUtils2 ,methodname = run251-- 运存扫描完毕");
                        }
                    });
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {

                            //  ************************************系统垃圾*****************************************
                            ScanTracker.getInstance().start("type_system");
                            ScanTracker.getInstance().end("type_system");
                            if (systemGarbage == null || systemGarbage.size() == 0) {
                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                        + "-276-backScanNotHasData-system_scan"));
                                systemGarbage = getQueryFileUtil(CleanUtils2.this).scanSystem(true);
                            }

                            handler.sendEmptyMessage(2);
                            LogUtils.i("Robin:Class name = CleanUtils2 ,methodname = run-260-- 系统垃圾扫描完毕");
                        }
                    });
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            //************************************应用缓存*****************************************
                            ScanTracker.getInstance().start("type_appCache");
                            ScanTracker.getInstance().end("type_appCache");
                            if (appCacheGarbage == null || appCacheGarbage.size() == 0) {


                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                        + "-295-backScanNotHasData-appCache_scan"));


                                // API 26 and later use a separate app cache scan that can throw. A
                                // thrown exception leaves appCacheGarbage unchanged, and message 3
                                // is still sent.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    try {
                                        appCacheGarbage = getQueryFileUtil(CleanUtils2.this).scanAppCacheO26(true);

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if (appCacheGarbage != null) {
                                        appCacheGarbage.size();
                                    }

                                } else {
                                    appCacheGarbage = getQueryFileUtil(CleanUtils2.this)
                                            .scanAppCache(type, true, false);
                                }
                            }

                            handler.sendEmptyMessage(3);
                            LogUtils.i("Robin:Class name = CleanUtils2 ,methodname = run-271-- 应用缓存扫描完毕");
                        }
                    });
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            //*************************************androiddata**********************************
                            ScanTracker.getInstance().start("type_androidData");
                            ScanTracker.getInstance().end("type_androidData");
                            {
                                // Builds one top-level entry per installed package from its cache
                                // and files folders under the external android/data path. Entries
                                // are collected in a local list that replaces androidDataGarbage
                                // only at the end.
                                if (getAndroidDataGarbage(CleanUtils2.this) == null
                                        || getAndroidDataGarbage(CleanUtils2.this).size() == 0) {

                                    LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                            + "-322-backScanNotHasData-androidData_scan"));

                                    QueryFileUtil util = getQueryFileUtil(CleanUtils2.this);
                                    List<OneLevelGarbageInfo> list = new ArrayList<>();
                                    String dataPath = "";
                                    List<PackageInfo> installedPackages;
                                    try {
                                        dataPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                + "/android/data/";
                                        AppContextHolder.init();
                                        installedPackages = AppContextHolder.instance.appContext.getContext()
                                                .getPackageManager().getInstalledPackages(0);
                                    } catch (Exception e) {
                                        // Any failure while building the storage path or reading
                                        // the package list leaves the package list null. The
                                        // result is then empty instead of the scan aborting, and
                                        // message 9 still follows.
                                        installedPackages = null;
                                    }
                                    if (installedPackages != null && installedPackages.size() != 0) {
                                        for (PackageInfo packageInfo : installedPackages) {
                                            // 微信和QQ不扫描
                                            if (TextUtils.isEmpty(packageInfo.packageName)
                                                    || "com.tencent.mm".equals(packageInfo.packageName)
                                                    || "com.tencent.mobileqq".equals(packageInfo.packageName)) {
                                                // Packages with an empty name are skipped as well,
                                                // since the folder paths below are built from the
                                                // name.
                                                continue;
                                            }
                                            CleanCompatFile cacheDir = new CleanCompatFile(
                                                    dataPath + packageInfo.packageName + "/cache");
                                            CleanCompatFile filesDir = new CleanCompatFile(
                                                    dataPath + packageInfo.packageName + "/files");
                                            OneLevelGarbageInfo appGarbage = new OneLevelGarbageInfo();
                                            appGarbage.setAllChecked(true);
                                            GarbageType garbageType = GarbageType.TYPE_CACHE;
                                            appGarbage.setGarbageType(garbageType);
                                            appGarbage.setAppPackageName(packageInfo.packageName);
                                            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                            AppContextHolder.init();
                                            // The display label is loaded once per package and
                                            // reused for every sub-entry of this app.
                                            String appName = applicationInfo.loadLabel(AppContextHolder.instance
                                                    .appContext.getContext().getPackageManager()).toString();
                                            appGarbage.setAppGarbageName(appName);
                                            // The cache folder is skipped for one listed package,
                                            // but that package's files folder is still examined
                                            // below.
                                            if (cacheDir.exists()
                                                    && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                                                SecondLevelGarbageInfo cacheGarbage = CleanFileUtils.scanGarbage(cacheDir, false);
                                                // Only folders with at least one file and a positive
                                                // size become entries. Each kept entry adds its size
                                                // to the app total and reports it to the helper's
                                                // callback as scanned and, because it was just
                                                // marked checked, as checked too.
                                                if (cacheGarbage.getFilesCount() > 0 && cacheGarbage.getGarbageSize() > 0L) {
                                                    cacheGarbage.setFilecatalog(cacheDir.getPath());
                                                    cacheGarbage.setChecked(true);
                                                    cacheGarbage.setAppGarbageName(appName);
                                                    cacheGarbage.setGarbageName("缓存");
                                                    cacheGarbage.setPackageName(packageInfo.packageName);
                                                    cacheGarbage.setGarbageType(garbageType);
                                                    appGarbage.addSecondGarbage(cacheGarbage);
                                                    appGarbage.setTotalSize(appGarbage.getTotalSize()
                                                            + cacheGarbage.getGarbageSize());
                                                    QueryFileUtil.ScanCallback scanCallback = util.callback;
                                                    if (scanCallback != null) {
                                                        scanCallback.addScannedSize(cacheGarbage.getGarbageSize());
                                                        if (cacheGarbage.isChecked()) {
                                                            util.callback.addCheckedSize(cacheGarbage.getGarbageSize());
                                                        }
                                                    }
                                                }
                                            }
                                            if (filesDir.exists()) {
                                                HashMap<String, String> folders = new HashMap<>();
                                                // collectCacheFolders fills a map from folder path
                                                // to display name. Each folder is scanned on its own
                                                // and becomes a separate sub-entry named by the map
                                                // value, with the same size rules as the cache
                                                // folder.
                                                util.collectCacheFolders(folders, filesDir, true);
                                                for (Map.Entry<String, String> entry : folders.entrySet()) {
                                                    SecondLevelGarbageInfo fileGarbage = CleanFileUtils.scanGarbage(
                                                            new CleanCompatFile(entry.getKey()), false);
                                                    if (fileGarbage.getFilesCount() > 0 && fileGarbage.getGarbageSize() > 0L) {
                                                        fileGarbage.setAppGarbageName(appName);
                                                        fileGarbage.setGarbageName(entry.getValue());
                                                        fileGarbage.setFilecatalog(entry.getKey());
                                                        fileGarbage.setChecked(true);
                                                        fileGarbage.setPackageName(packageInfo.packageName);
                                                        fileGarbage.setGarbageType(GarbageType.TYPE_CACHE);
                                                        appGarbage.addSecondGarbage(fileGarbage);
                                                        appGarbage.setTotalSize(appGarbage.getTotalSize()
                                                                + fileGarbage.getGarbageSize());
                                                        QueryFileUtil.ScanCallback scanCallback = util.callback;
                                                        if (scanCallback != null) {
                                                            scanCallback.addScannedSize(fileGarbage.getGarbageSize());
                                                            if (fileGarbage.isChecked()) {
                                                                util.callback.addCheckedSize(fileGarbage.getGarbageSize());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // An app with no kept sub-entry is dropped, so the
                                            // list holds only apps with reclaimable data.
                                            if (appGarbage.getSubGarbages() != null && appGarbage.getSubGarbages().size() > 0) {
                                                list.add(appGarbage);
                                            }
                                        }
                                    }
                                    // The field receives the finished list in one assignment after
                                    // the loop.
                                    androidDataGarbage = list;
                                }
                            }

                            handler.sendEmptyMessage(9);
                            LogUtils.i("Robin:Class name = CleanUtils2 ,methodname = run-278-- /android/data/扫描完毕");
                        }
                    });
                    //*************************************数据库扫描**********************************
                    ScanTracker.getInstance().start("type_db");
                    ScanTracker.getInstance().end("type_db");
                    // The database is loaded only when no database result is held. Otherwise
                    // message 10 reuses the existing dbGarbage.
                    if (dbGarbage == null || dbGarbage.size() == 0) {


                        LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                + "-313-backScanNotHasData-db_scan"));

                        try {
                            CleanDatabase cleanDatabase = CleanDatabase.getInstance();
                            dbRows = cleanDatabase.loadDbRows();

                            {
                                if (callback != null) {
                                    // The total reported to the callback is the raw row count,
                                    // taken before empty and excluded paths are filtered out. If
                                    // the row list is null while a callback is set, this call
                                    // throws and the catch below sends message 8.
                                    callback.setTotalCount(getDbRows(CleanUtils2.this).size());
                                }
                            }
                            // With no rows, message 8 ends the database part. The early return
                            // stops only this task; the five workers queued above keep running.
                            if (getDbRows(CleanUtils2.this) == null || getDbRows(CleanUtils2.this).size() <= 0) {
                                handler.sendEmptyMessage(8);
                                return;
                            }
                            databaseItems = cleanDatabase.loadDatabaseItems();
                            if (getDatabaseItems(CleanUtils2.this) == null || getDatabaseItems(CleanUtils2.this).size() == 0) {
                                handler.sendEmptyMessage(10);
                                return;
                            }

                            if (getDatabaseItems(CleanUtils2.this) != null && getDatabaseItems(CleanUtils2.this).size() > 0) {
                                //此处对数据库数据处理：去掉空路径和排除的路径，其余转换为文件路径
                                int i;
                                // remove(i--) steps the index back so that the element moved into
                                // slot i is checked next. For rows A, B and C where B converts to
                                // an empty path, B is removed at i = 1, i is back at 1 on the next
                                // pass and C is checked there. After the loop, i equals the number
                                // of remaining rows.
                                for (i = 0; i < getDbRows(CleanUtils2.this).size(); i++) {

                                    String s = AdViewHelper.toFilePath(getDbRows(CleanUtils2.this).get(i).getPath());
                                    if (TextUtils.isEmpty(s)) {
                                        getDbRows(CleanUtils2.this).remove(i--);
                                    } else if (!QueryFileUtil.isExcluded(s)) {
                                        getDbRows(CleanUtils2.this).get(i).setPath(s);
                                    } else {
                                        getDbRows(CleanUtils2.this).remove(i--);
                                    }
                                }
                                if (getDbRows(CleanUtils2.this).size() > 0) {
                                    // 分成四段，各用一个线程扫描
                                    final int length = (getDbRows(CleanUtils2.this).size() / 4);
                                    final int endIndex = i;

                                    {
                                        ThreadUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {

                                                List<SecondLevelGarbageInfo> scanned = getQueryFileUtil(CleanUtils2.this).scanDbRange(
                                                        getDbRows(CleanUtils2.this), 0, length, endIndex);
                                                // The range result travels in msg.obj, so the
                                                // handler appends it to secondLevelGarbages on its
                                                // own thread. The workers themselves never touch the
                                                // shared list.
                                                Message message = handler.obtainMessage();
                                                message.obj = scanned;
                                                message.what = 4;
                                                handler.sendMessage(message);

                                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run  "
                                                        + "--扫描数据库垃圾线程:1  end-- " + System.currentTimeMillis()));
                                            }
                                        });
                                        ThreadUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {

                                                List<SecondLevelGarbageInfo> scanned = getQueryFileUtil(CleanUtils2.this).scanDbRange(
                                                        getDbRows(CleanUtils2.this), length, length * 2, length);
                                                Message message = handler.obtainMessage();
                                                message.obj = scanned;
                                                message.what = 5;
                                                handler.sendMessage(message);

                                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run "
                                                        + "--扫描数据库垃圾线程:2  end-- " + System.currentTimeMillis()));
                                            }
                                        });
                                        ThreadUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {


                                                List<SecondLevelGarbageInfo> scanned = getQueryFileUtil(CleanUtils2.this).scanDbRange(
                                                        getDbRows(CleanUtils2.this), length * 2, length * 3, length);
                                                Message message = handler.obtainMessage();
                                                message.obj = scanned;
                                                message.what = 6;
                                                handler.sendMessage(message);
                                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                                        + "--扫描数据库垃圾线程:3  end-- " + System.currentTimeMillis()));
                                            }
                                        });
                                        ThreadUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {


                                                List<SecondLevelGarbageInfo> scanned = getQueryFileUtil(CleanUtils2.this).scanDbRange(
                                                        getDbRows(CleanUtils2.this), length * 3, getDbRows(CleanUtils2.this).size(),
                                                        endIndex);
                                                Message message = handler.obtainMessage();
                                                message.obj = scanned;
                                                message.what = 7;
                                                handler.sendMessage(message);
                                                LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run"
                                                        + "--扫描数据库垃圾线程:4  end-- " + System.currentTimeMillis()));
                                            }
                                        });
                                    }
                                } else {
                                    // Every row was empty or excluded, so no range scan starts and
                                    // message 8 ends the database part.
                                    handler.sendEmptyMessage(8);
                                }
                            } else {
                                handler.sendEmptyMessage(8);

                            }
                        } catch (Exception e) {
                            // Any exception during loading or filtering ends the database part
                            // through message 8, so the overall merge can still complete.
                            handler.sendEmptyMessage(8);
                            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = run  "
                                    + e.toString()));
                        }
                    } else {
                        handler.sendEmptyMessage(10);
                    }
                }
            });
        }

    }

    /**
     * Runs only once all four range flags are set, and clears them first so later calls in the
     * same scan return without merging again. It groups the collected database entries by database
     * item, puts unmatched entries into a leftover group, appends the groups to dbGarbage, marks
     * the database part merged and then tries the overall merge.
     */
    public final void mergeDbGarbage() {
        if (dbScan1Finished && dbScan2Finished && dbScan3Finished && dbScan4Finished) {
            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = dealGarbageList"
                    + " ,合并数据库垃圾 --start-- " + System.currentTimeMillis()));
            dbScan1Finished = false;
            dbScan2Finished = false;
            dbScan3Finished = false;
            dbScan4Finished = false;

            if (dbGarbage == null) dbGarbage = new ArrayList<>();
            List<OneLevelGarbageInfo> unOneLevelGarbages = new ArrayList<>();
            List<OneLevelGarbageInfo> oneLevelGarbages = new ArrayList<>();
            List<SecondLevelGarbageInfo> grouped = new ArrayList<>();
            // With no items or no collected entries there is nothing to group. The database part
            // is marked merged with dbGarbage unchanged, and the overall merge is tried right
            // away.
            if (databaseItems == null ||

                    (secondLevelGarbages == null || secondLevelGarbages.size() == 0) ||
                    databaseItems.size() == 0) {
                garbageMerged = true;
                mergeAllGarbage();
                return;
            }

            if (databaseItems.size() > 0) {
                for (int i = 0; i < databaseItems.size(); i++) {
                    DatabaseItem databaseItem = databaseItems.get(i);

                    if (databaseItem != null) {
                        OneLevelGarbageInfo oneLevelGarbage2 = new OneLevelGarbageInfo();
                        // Every collected entry whose file catalog equals the item's prepare()
                        // value joins that item's group; an item with an empty prepare() value
                        // matches nothing. The group's package name and type are overwritten by
                        // each match in turn, so the last match decides them.
                        for (int j = 0; j < secondLevelGarbages.size(); j++) {
                            SecondLevelGarbageInfo secondLevelGarbage = secondLevelGarbages.get(j);
                            if (secondLevelGarbage != null) {
                                if (TextUtils.isEmpty(databaseItem.prepare())) {
                                    continue;
                                }

                                if (databaseItem.prepare().equals(secondLevelGarbage.getFilecatalog())) {
                                    oneLevelGarbage2.addSecondGarbage(secondLevelGarbage);
                                    grouped.add(secondLevelGarbage);
                                    oneLevelGarbage2.setTotalSize(oneLevelGarbage2.getTotalSize()
                                            + secondLevelGarbage.getGarbageSize());

                                    oneLevelGarbage2.setAppPackageName(secondLevelGarbage.getPackageName());
                                    oneLevelGarbage2.setGarbageType(secondLevelGarbage.getGarbageType());
                                    LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = dealGarbageList"
                                            + " ,garbageType = " +
                                            secondLevelGarbage.getGarbageType().toString()));
                                }
                            }
                        }
                        // Groups with a total size of zero are dropped, which includes items that
                        // matched nothing. A kept group is named after the item's prepare() value
                        // and starts fully checked.
                        if (oneLevelGarbage2.getTotalSize() > 0) {
                            if (!databaseItem.prepare().isEmpty()) {
                                oneLevelGarbage2.setAppGarbageName(databaseItem.prepare());
                            }

                            oneLevelGarbage2.setAllChecked(true);
                            unOneLevelGarbages.add(oneLevelGarbage2);
                        }
                    }
                }
            }

            // 未找到存放位置的垃圾统一整合到其他垃圾
            secondLevelGarbages.removeAll(grouped);
            // Once the matched entries are removed, the remainder goes into the 其他垃圾 group. A
            // group with that name already in the list is reused; otherwise a new one is created.
            // Its TYPE_AD default and its package name are overwritten by each added entry, so the
            // last leftover entry decides both.
            if (secondLevelGarbages.size() > 0) {
                OneLevelGarbageInfo oneLevelGarbage1 =
                        null;
                for (OneLevelGarbageInfo oneLevelGarbageInfo : unOneLevelGarbages) {
                    if ("其他垃圾".equals(oneLevelGarbageInfo.getAppGarbageName())) {
                        oneLevelGarbage1 = oneLevelGarbageInfo;
                        break;
                    }
                }
                if (oneLevelGarbage1 == null) {
                    oneLevelGarbage1 =
                            new OneLevelGarbageInfo();
                    oneLevelGarbage1.setGarbageType(GarbageType.TYPE_AD);
                    oneLevelGarbage1.setAppGarbageName("其他垃圾");
                    oneLevelGarbage1.setAllChecked(true);
                }
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : secondLevelGarbages) {
                    oneLevelGarbage1.addSecondGarbage(secondLevelGarbageInfo);
                    oneLevelGarbage1.setTotalSize(oneLevelGarbage1.getTotalSize() + secondLevelGarbageInfo.getGarbageSize());
                    oneLevelGarbage1.setAppPackageName(secondLevelGarbageInfo.getPackageName());
                    oneLevelGarbage1.setGarbageType(secondLevelGarbageInfo.getGarbageType());
                    LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = dealGarbageList"
                            + " ,garbageType = " +
                            secondLevelGarbageInfo.getGarbageType().toString()));
                }

                unOneLevelGarbages.add(oneLevelGarbage1);

                secondLevelGarbages.clear();
            }


            // The new groups are appended after whatever dbGarbage already held.
            dbGarbage.addAll(unOneLevelGarbages);
            dbGarbage.addAll(oneLevelGarbages);
            garbageMerged = true;
            LogUtils.i(("Robin:Class name = CleanUtils2 ,methodname = dealGarbageList"
                    + " ---合并数据库垃圾 --end-- " + System.currentTimeMillis()));
            mergeAllGarbage();
        }
    }

    /**
     * Builds allGarbage only when all five scan flags and garbageMerged are set; earlier calls
     * have no effect. It folds the android data entries into dbGarbage, wraps the app caches in
     * one entry at the head, appends every list to allGarbage, notifies the callback and stops
     * this scan's handler thread.
     */
    public final void mergeAllGarbage() {
        if (processScanFinished && garbageMerged && apkScanFinished &&
                appCacheScanFinished &&
                systemScanFinished && androidDataScanFinished) {
            if (dbGarbage == null) {
                dbGarbage = new ArrayList<>();
            }
            if (androidDataGarbage != null && androidDataGarbage.size() > 0) {
                // An android data entry whose package name matches an existing dbGarbage entry,
                // ignoring case, adds its size and sub-entries to that entry; otherwise it is
                // appended. Entries with an empty package name are always appended. For example, a
                // database group of 40 bytes and android data of 10 bytes for the same package
                // become one entry of 50 bytes.
                for (OneLevelGarbageInfo oneLevelGarbageInfo : androidDataGarbage) {
                    boolean isExist = false;
                    for (int i = 0; i < dbGarbage.size(); i++) {
                        if (dbGarbage.get(i) != null
                                && !TextUtils.isEmpty(dbGarbage.get(i).getAppPackageName())
                                && !TextUtils.isEmpty(oneLevelGarbageInfo.getAppPackageName())) {
                            if (dbGarbage.get(i).getAppPackageName().toLowerCase().equals(
                                    oneLevelGarbageInfo.getAppPackageName().toLowerCase())) {

                                isExist = true;
                                dbGarbage.get(i).setTotalSize(dbGarbage.get(i).getTotalSize()
                                        + oneLevelGarbageInfo.getTotalSize());

                                dbGarbage.get(i).getSubGarbages().addAll(oneLevelGarbageInfo.getSubGarbages());
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        dbGarbage.add(oneLevelGarbageInfo);
                    }
                }
            }
            if (appCacheGarbage != null && appCacheGarbage.size() > 0) {
                // All app caches become sub-entries of one 系统缓存 entry whose size is the sum of the
                // non-null caches. For example, caches of 3 and 5 bytes give a total of 8.
                // Inserting it at index 0 of dbGarbage makes it the first item of the freshly
                // reset allGarbage.
                OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                long size = 0;
                oneLevelGarbageInfo.setSubGarbages(appCacheGarbage);
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : appCacheGarbage) {
                    if (secondLevelGarbageInfo == null) continue;
                    size += secondLevelGarbageInfo.getGarbageSize();
                    if (secondLevelGarbageInfo.isChecked()) {
                        secondLevelGarbageInfo.getGarbageSize();
                    }
                    oneLevelGarbageInfo.addSubItem(secondLevelGarbageInfo);
                }
                oneLevelGarbageInfo.setTotalSize(size);
                oneLevelGarbageInfo.setAppGarbageName("系统缓存");
                oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_CACHE);
                oneLevelGarbageInfo.setAllChecked(true);
                dbGarbage.add(0, oneLevelGarbageInfo);
            }
            // allGarbage ends up ordered as: database groups including the android data and cache
            // entries, then APK, memory and system results. androidDataGarbage itself is not added
            // separately, because its entries already sit in dbGarbage.
            if (!CollectionUtils.isEmpty(dbGarbage)) {
                allGarbage.addAll(dbGarbage);
            }
            if (!CollectionUtils.isEmpty(apkGarbage)) {
                allGarbage.addAll(apkGarbage);
            }

            if (!CollectionUtils.isEmpty(memoryGarbage)) {
                allGarbage.addAll(memoryGarbage);
            }
            if (!CollectionUtils.isEmpty(systemGarbage)) {
                allGarbage.addAll(systemGarbage);
            }


            // onFinished runs on the handler thread. quitSafely then ends the looper once messages
            // already due are handled, so any later message to this handler is not delivered.
            QueryFileUtil.ScanCallback callback = this.callback;
            if (callback != null) {
                callback.onFinished();
            }
            // 扫描结束，结束这次扫描的 handler 线程
            handler.getLooper().quitSafely();
        }
    }

    /**
     * Static accessors used from the anonymous handler and runnables. They read the field at call
     * time, so each call sees the list most recently assigned.
     */
    public static List<DbRow> getDbRows(CleanUtils2 dataBean) {
        return dataBean.dbRows;
    }
    public static List<DatabaseItem> getDatabaseItems(CleanUtils2 dataBean) {
        return dataBean.databaseItems;
    }

    public static QueryFileUtil getQueryFileUtil(CleanUtils2 dataBean) {
        return dataBean.queryFileUtil;
    }
    /**
     * Stores the flag on the given instance and returns the same value.
     */
    public static boolean setGarbageMerged(CleanUtils2 dataBean, boolean merged) {
        dataBean.garbageMerged = merged;
        return merged;
    }
    public static List<OneLevelGarbageInfo> getAndroidDataGarbage(CleanUtils2 dataBean) {
        return dataBean.androidDataGarbage;
    }

    public static List<SecondLevelGarbageInfo> getSecondLevelGarbages(CleanUtils2 dataBean) {
        return dataBean.secondLevelGarbages;
    }

    /**
     * Both merge entry points are called after every finish message. Each checks its own flags and
     * does nothing until they are all set.
     */
    public static void tryMergeDb(CleanUtils2 dataBean) {
        dataBean.mergeDbGarbage();
    }
    public static void tryMergeAll(CleanUtils2 dataBean) {
        dataBean.mergeAllGarbage();
    }
}
