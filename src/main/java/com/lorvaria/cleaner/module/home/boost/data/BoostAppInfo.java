/*
 * Describes one running app. Its name, package and memory size are fixed at construction, while
 * isSystem is a public field that can change later.
 */
package com.lorvaria.cleaner.module.home.boost.data;

/**
 * A running app and the memory it holds.
 */
public class BoostAppInfo {
    private final String packageName;
    private final String appName;
    private final long memorySize;
    public boolean isSystem;

    public BoostAppInfo(String packageName, String appName, long memorySize, boolean isSystem) {
        this.packageName = packageName;
        this.appName = appName;
        this.memorySize = memorySize;
        this.isSystem = isSystem;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getMemorySize() {
        return memorySize;
    }
}
