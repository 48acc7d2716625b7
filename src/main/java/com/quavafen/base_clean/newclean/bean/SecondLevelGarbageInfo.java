/*
 * Plain holder for one junk entry; QueryFileUtil.found fills every field except filesCount, which
 * only scanDbRange sets. packageName is null for apk, log and temp entries. filecatalog holds a
 * file path for those, a package name for cache entries and a process name for memory entries.
 */
package com.quavafen.base_clean.newclean.bean;

/**
 * One junk entry: a folder, file or app with its size, inside a OneLevelGarbageInfo group.
 */
public class SecondLevelGarbageInfo {
    private String appGarbageName;
    private String garbageName;
    private String packageName;
    /** The folder (or file) the entry stands for. */
    private String filecatalog;
    private GarbageType garbageType;
    /**
     * Size in bytes; this is the amount added to the scanned total, and to the checked total when
     * checked.
     */
    private long garbageSize;
    private int filesCount;
    /**
     * Whether the entry starts selected; memory entries of system processes are always false.
     */
    private boolean checked;

    /**
     * found sets this to the same text as garbageName; addCache then replaces it with the app's
     * label.
     */
    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
