/*
 * Pick-one item: ChangeItemView shows its title and default value and opens a select dialog of
 * ExpandItems. The confirmed item comes back through onChangeValue.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

/**
 * 从几项中选择一项的Item
 */
public class DebugModelItemChange
        extends DebugModelItem<DebugModelItemChange.ISettingChange> {
    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.CHANGE;
    }

    /**
     * expandItems supplies the dialog rows, and onChangeValue receives the confirmed row before
     * the view text is updated.
     */
    public interface ISettingChange extends IDebugModelItemSetting {
        /**
         * 选择之前展示的值
         */
        String defaultValue();

        /**
         * 可选的项
         */
        List<ExpandItem> expandItems();

        /**
         * 选中一项之后的回调
         */
        void onChangeValue(Context context, ExpandItem item);
    }
}
