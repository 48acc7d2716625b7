/*
 * Base of every debug item: it pairs the type tag from getItemType with a setting of the interface
 * for that type. The setting is set through the setter and read back by the views that display the
 * item.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 调试模块里的一个 item，带着它的设置
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    /**
     * Null until setIDebugModelItemSetting is called; the views read it without a null check.
     */
    private T iDebugModelItemSetting;

    public abstract DebugModelItemType getItemType();

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }

    public void setIDebugModelItemSetting(T iDebugModelItemSetting) {
        this.iDebugModelItemSetting = iDebugModelItemSetting;
    }
}
