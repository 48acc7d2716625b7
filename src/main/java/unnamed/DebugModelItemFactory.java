package unnamed;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;

/**
 * 用设置做出调试 item：设置的种类决定 item 的种类
 */
public class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    @SuppressWarnings("unchecked")
    public DebugModelItem<T> initializeItem(T setting) {
        DebugModelItem item;
        if (setting instanceof DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) {
            item = new DebugModelItemButtonFac.DebugModelItemButton();
        } else if (setting instanceof DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit) {
            item = new DebugModelItemEditFac$DebugModelItemEdit();
        } else if (setting instanceof DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy) {
            item = new DebugModelItemCopyFac$DebugModelItemCopy();
        } else if (setting instanceof DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch) {
            item = new DebugModelItemSwitchFac$DebugModelItemSwitch();
        } else {
            item = new DebugModelItemChangeFac$DebugModelItemChange();
        }
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
