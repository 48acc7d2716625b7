/*
 * Type tag each item reports; createItemView gives EDIT, CHANGE, COPY and SWITCH their own views
 * and handles BUTTON in its default branch.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * item 的类型，决定第二页用哪种视图展示它
 */
public enum DebugModelItemType {
    BUTTON, EDIT, COPY, SWITCH, CHANGE
}
