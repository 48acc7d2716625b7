/*
 * Builds a debug item from a setting: the first setting interface the object implements picks the
 * item class, and the setting is then attached to the new item. Checks run as button, edit, copy,
 * switch, so a setting implementing several gets the earliest match, and one implementing none
 * becomes a change item.
 */
package unnamed;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitch;

/**
 * 用设置做出调试 item：设置的种类决定 item 的种类
 */
public class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    /**
     * The cast to DebugModelItem<T> is unchecked because item is built as a raw type in every
     * branch.
     */
    @SuppressWarnings("unchecked")
    public DebugModelItem<T> initializeItem(T setting) {
        DebugModelItem item;
        if (setting instanceof DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) {
            item = new DebugModelItemButtonFac.DebugModelItemButton();
        } else if (setting instanceof DebugModelItemEdit.ISettingEdit) {
            item = new DebugModelItemEdit();
        } else if (setting instanceof DebugModelItemCopy.ISettingCopy) {
            item = new DebugModelItemCopy();
        } else if (setting instanceof DebugModelItemSwitch.ISettingSwitch) {
            item = new DebugModelItemSwitch();
        } else {
            item = new DebugModelItemChange();
        }
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
