/*
 * Immutable row of the select dialog: a title plus any data object. On confirm, both are shown,
 * with the data rendered through toString.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 选择对话框里的一项：标题和它的数据
 */
public class ExpandItem {
    private final String showTitle;
    private final Object data;

    public ExpandItem(String showTitle, Object data) {
        this.showTitle = showTitle;
        this.data = data;
    }

    public String showTitle() {
        return showTitle;
    }

    public Object data() {
        return data;
    }
}
