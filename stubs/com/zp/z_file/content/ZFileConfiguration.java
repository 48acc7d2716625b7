// Stand-in for the ZFile library (com.zp.z_file): the file picker's settings.
package com.zp.z_file.content;

import java.io.Serializable;

/**
 * 文件选择的配置；列表页用到文件路径、隐藏文件、排序、过滤、只要文件/文件夹、数量和大小上限
 */
public class ZFileConfiguration implements Serializable {

    // 排序方式
    public static final int BY_NAME = 4096;
    public static final int BY_DATE = 4097;
    public static final int BY_SIZE = 4098;
    // 升序、降序
    public static final int ASC = 8193;
    public static final int DESC = 8194;

    /** 图标等资源 */
    public static class ZFileResources implements Serializable {
    }

    // 起始文件夹，null 为外部存储根目录
    public String filePath;
    public ZFileQWData qwData;
    /**
     * ZFileResources is an empty class in this stub, whereas the library's resources hold the
     * icons the picker shows.
     */
    public ZFileResources resources;
    public boolean showHiddenFile;
    public int sortordBy = BY_NAME;
    public int sortord = ASC;
    // 只列出这些后缀的文件，null 为全部
    public String[] fileFilterArray;
    // 单个文件的上限（M）
    public int maxSize = 10;
    public String maxSizeStr = "";
    // 最多选几个
    public int maxLength = 9;
    public String maxLengthStr = "";
    public int boxStyle;
    public boolean needLongClick;
    public boolean onlyFileHasLongClick;
    public String[] longClickOperateTitles;
    public boolean onlyFolder;
    public boolean onlyFile;
    public String authority;
    public boolean showSelectedCountHint;
    public int titleGravity;
    public boolean keepDuplicate;
    public boolean needLazy;
    public boolean showBackIcon;
    public boolean needTwiceClick;
    public boolean showLog;

    public ZFileConfiguration setFilePath(String filePath) { this.filePath = filePath; return this; }
    public ZFileConfiguration setQwData(ZFileQWData qwData) { this.qwData = qwData; return this; }
    public ZFileConfiguration setResources(ZFileResources resources) { this.resources = resources; return this; }
    public ZFileConfiguration setShowHiddenFile(boolean showHiddenFile) { this.showHiddenFile = showHiddenFile; return this; }
    public ZFileConfiguration setSortordBy(int sortordBy) { this.sortordBy = sortordBy; return this; }
    public ZFileConfiguration setSortord(int sortord) { this.sortord = sortord; return this; }
    public ZFileConfiguration setFileFilterArray(String[] fileFilterArray) { this.fileFilterArray = fileFilterArray; return this; }
    public ZFileConfiguration setMaxSize(int maxSize) { this.maxSize = maxSize; return this; }
    public ZFileConfiguration setMaxSizeStr(String maxSizeStr) { this.maxSizeStr = maxSizeStr; return this; }
    public ZFileConfiguration setMaxLength(int maxLength) { this.maxLength = maxLength; return this; }
    public ZFileConfiguration setMaxLengthStr(String maxLengthStr) { this.maxLengthStr = maxLengthStr; return this; }
    public ZFileConfiguration setBoxStyle(int boxStyle) { this.boxStyle = boxStyle; return this; }
    public ZFileConfiguration setNeedLongClick(boolean needLongClick) { this.needLongClick = needLongClick; return this; }
    public ZFileConfiguration setOnlyFileHasLongClick(boolean onlyFileHasLongClick) { this.onlyFileHasLongClick = onlyFileHasLongClick; return this; }
    public ZFileConfiguration setLongClickOperateTitles(String[] longClickOperateTitles) { this.longClickOperateTitles = longClickOperateTitles; return this; }
    public ZFileConfiguration setOnlyFolder(boolean onlyFolder) { this.onlyFolder = onlyFolder; return this; }
    public ZFileConfiguration setOnlyFile(boolean onlyFile) { this.onlyFile = onlyFile; return this; }
    public ZFileConfiguration setAuthority(String authority) { this.authority = authority; return this; }
    public ZFileConfiguration setShowSelectedCountHint(boolean showSelectedCountHint) { this.showSelectedCountHint = showSelectedCountHint; return this; }
    public ZFileConfiguration setTitleGravity(int titleGravity) { this.titleGravity = titleGravity; return this; }
    public ZFileConfiguration setKeepDuplicate(boolean keepDuplicate) { this.keepDuplicate = keepDuplicate; return this; }
    public ZFileConfiguration setNeedLazy(boolean needLazy) { this.needLazy = needLazy; return this; }
    public ZFileConfiguration setShowBackIcon(boolean showBackIcon) { this.showBackIcon = showBackIcon; return this; }
    public ZFileConfiguration setNeedTwiceClick(boolean needTwiceClick) { this.needTwiceClick = needTwiceClick; return this; }
    public ZFileConfiguration setShowLog(boolean showLog) { this.showLog = showLog; return this; }
}
