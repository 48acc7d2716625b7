package com.quavafen.base_clean.core;

import android.content.Context;

import com.quavafen.base_clean.newclean.utils.CleanUtils2;
import com.quavafen.base_clean.newclean.utils.QueryFileUtil;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs the full junk scan for the web page and hands it the size found.
 */
public class CleanEngine {
    private static final CleanEngine INSTANCE = new CleanEngine();

    public static CleanEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Scans every junk category; once the scan has finished callback gets (size, true). junkType
     * goes to CleanUtils2.startScan (null for 0); checkedOnly hands on the size of the checked
     * entries instead of all found.
     */
    public void startScan(Context context, Function2<? super Long, ? super Boolean, Unit> callback,
                          Integer junkType, boolean checkedOnly) {
        AtomicLong scanned = new AtomicLong();
        AtomicLong checked = new AtomicLong();
        new CleanUtils2(context, new QueryFileUtil.ScanCallback() {
            @Override
            public void addScannedSize(long size) {
                scanned.addAndGet(size);
            }

            @Override
            public void addCheckedSize(long size) {
                checked.addAndGet(size);
            }

            @Override
            public void setTotalCount(int count) {
            }

            @Override
            public void onFinished() {
                callback.invoke((checkedOnly ? checked : scanned).get(), true);
            }
        }).startScan(junkType == null ? 0 : junkType);
    }
}
