/*
 * Groups junk entries under one name and type. Scanners create a group, add entries with
 * addSecondGarbage and set totalSize themselves; totalSize is never recomputed from the entries,
 * so it holds whatever setTotalSize stored last. The scans fill subGarbages, while subItems is
 * filled only through addSubItem.
 */
package com.quavafen.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A junk group (an app, a database folder, a category) holding its entries and their total size.
 */
public class OneLevelGarbageInfo {
    private String appGarbageName;
    private String appPackageName;
    private GarbageType garbageType;
    /**
     * In bytes; in the shown scans it equals the sum of the entries' sizes.
     */
    private long totalSize;
    private boolean allChecked;
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    /** The entries shown when the group is expanded in a list. */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    /**
     * Adds to whatever list subGarbages currently points to, including one passed to
     * setSubGarbages.
     */
    public void addSecondGarbage(SecondLevelGarbageInfo garbage) {
        subGarbages.add(garbage);
    }

    public void addSubItem(SecondLevelGarbageInfo item) {
        subItems.add(item);
    }

    public List<SecondLevelGarbageInfo> getSubGarbages() {
        return subGarbages;
    }

    /**
     * Replaces the list object itself, so later additions go into the caller's list and earlier
     * entries are dropped from this group.
     */
    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }
}
