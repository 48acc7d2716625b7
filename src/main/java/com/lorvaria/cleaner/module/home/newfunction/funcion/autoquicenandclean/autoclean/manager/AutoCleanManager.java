/*
 * Stores the auto-clean switch as a boolean in the sp_table_config preferences; the switch is off
 * until it is first written. startAutoClean writes true and starts a scan on a new instance, which
 * passes itself to the engine as its callback. When the engine calls onFinished, the instance
 * deletes every checked garbage entry except memory entries. The progress callbacks are ignored.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.quavafen.base_clean.newclean.utils.CleanUtils2;
import com.quavafen.base_clean.newclean.utils.QueryFileUtil;

import java.io.File;

import unnamed.CleanFileUtils;
import unnamed.DateHelper;

/**
 * 自动清理：打开时用清理引擎扫一遍，删掉勾选的垃圾文件
 */
public class AutoCleanManager implements QueryFileUtil.ScanCallback {

    private static final String KEY_AUTO_CLEAN = "KEY_AUTO_CLEAN";

    /**
     * Each instance has its own engine, built with the app context and this instance as its
     * callback.
     */
    private final CleanUtils2 scan = new CleanUtils2(DateHelper.getAppContext(), this);

    public static boolean isAutoClean() {
        return SPUtils.getInstance("sp_table_config").getBoolean(KEY_AUTO_CLEAN);
    }

    public static void startAutoClean() {
        SPUtils.getInstance("sp_table_config").put(KEY_AUTO_CLEAN, true);
        // A new manager and a new scan each time the switch is turned on or the app starts with it
        // on.
        new AutoCleanManager().scan.startScan(0);
    }

    public static void stopAutoClean() {
        SPUtils.getInstance("sp_table_config").put(KEY_AUTO_CLEAN, false);
    }

    @Override
    public void addScannedSize(long size) {
    }

    @Override
    public void addCheckedSize(long size) {
    }

    @Override
    public void setTotalCount(int count) {
    }

    @Override
    public void onFinished() {
        // Read once the engine calls onFinished, when allGarbage holds the grouped results.
        for (OneLevelGarbageInfo group : scan.allGarbage) {
            for (SecondLevelGarbageInfo garbage : group.getSubGarbages()) {
                // 内存垃圾是进程，不是文件
                if (garbage.isChecked() && garbage.getGarbageType() != GarbageType.TYPE_MEMORY) {
                    // Deletes the entry's path recursively, so a folder goes with all its
                    // contents.
                    CleanFileUtils.deleteRecursively(new File(garbage.getFilecatalog()));
                }
            }
        }
    }
}
