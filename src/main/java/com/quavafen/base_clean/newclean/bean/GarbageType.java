package com.quavafen.base_clean.newclean.bean;

/**
 * Kind of a junk group or entry.
 */
public enum GarbageType {
    TYPE_CACHE, TYPE_AD, TYPE_APK, TYPE_MEMORY, TYPE_SYSTEM
}
