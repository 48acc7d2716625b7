/*
 * Groups the scan results of one junk kind into a top-level list and a map from each top-level
 * item to its child items. JunkCleanInfo does not override equals or hashCode, so map lookups
 * match only the same object. junkType and secondItemList have setters but no getters.
 */
package com.lorvaria.cleaner.module.home.junkclean.bean;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the scan found of one junk kind: its items, and each item's detail items.
 */
public class ScanFileBean {
    private IJunkType junkType;
    private ArrayList<JunkCleanInfo> itemList;
    private HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> secondItemList;

    public void setJunkType(IJunkType junkType) {
        this.junkType = junkType;
    }

    public ArrayList<JunkCleanInfo> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<JunkCleanInfo> itemList) {
        this.itemList = itemList;
    }

    public void setSecondItemList(HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> secondItemList) {
        this.secondItemList = secondItemList;
    }
}
