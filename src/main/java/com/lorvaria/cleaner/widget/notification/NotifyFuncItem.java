/*
 * Immutable value for one notification entry: the route path and jump key sent in its click
 * broadcast, plus the icon resource and the label shown on it.
 */
package com.lorvaria.cleaner.widget.notification;

/**
 * 常驻通知上的功能入口
 */
public class NotifyFuncItem {

    private final String path;
    private final String jumpRootKey;
    private final int icon;
    private final String name;

    public NotifyFuncItem(String path, String jumpRootKey, int icon, String name) {
        this.path = path;
        this.jumpRootKey = jumpRootKey;
        this.icon = icon;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getJumpRootKey() {
        return jumpRootKey;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
