/*
 * Copy item: the second page shows its title and defaultValue and copies that value to the
 * clipboard when tapped.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 展示一个值、点击复制它的Item
 */
public class DebugModelItemCopy
        extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {
    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.COPY;
    }

    public interface ISettingCopy extends IDebugModelItemSetting {
        /**
         * 展示并可复制的值
         */
        String defaultValue();
    }
}
