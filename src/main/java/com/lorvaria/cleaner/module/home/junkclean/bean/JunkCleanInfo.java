/*
 * A serializable bean for one junk-clean entry: a file with its path and size, or an app with its
 * package name, told apart by type. name and isSystem have setters but no getters. isChoosed
 * records whether the entry is selected, and it is false and type is null until set.
 */
package com.lorvaria.cleaner.module.home.junkclean.bean;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;

import java.io.Serializable;

/**
 * One junk item of the junk-clean page: a file or a running app.
 */
public class JunkCleanInfo implements Serializable {
    private String name;
    private String path;
    private String packageName;
    private long fileSize;
    private boolean isChoosed;
    private boolean isSystem;
    private IJunkType type;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public IJunkType getType() {
        return type;
    }

    public void setType(IJunkType type) {
        this.type = type;
    }
}
