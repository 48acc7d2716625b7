/*
 * Switch item: createItemView builds a Switch from its title and default value, disables it when
 * canClick is false, and passes each toggle to onChangeValue.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

/**
 * 开关Item
 */
public class DebugModelItemSwitch
        extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.SWITCH;
    }

    /**
     * defaultValue is read once, when the view is built; later state lives in the Switch widget.
     */
    public interface ISettingSwitch extends IDebugModelItemSetting {
        /**
         * 开关是否可点击
         */
        boolean canClick();

        /**
         * 开关的默认值
         */
        boolean defaultValue();

        /**
         * 开关修改之后要回调的方法
         */
        void onChangeValue(Context context, boolean value);
    }
}
