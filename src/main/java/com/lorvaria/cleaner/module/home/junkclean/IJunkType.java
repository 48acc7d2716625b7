package com.lorvaria.cleaner.module.home.junkclean;

/**
 * Junk kinds of the junk-clean page's scan.
 */
public enum IJunkType {
    APK_FILE, MEMORY
}
