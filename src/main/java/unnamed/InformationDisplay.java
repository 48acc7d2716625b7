/*
 * Builds the information debug model from four copy items: one built without arguments and three
 * that read deviceActivateBean. Those three receive the bean reference current when
 * createDebugModel runs. Assigning the field afterwards does not reach items already built, and if
 * it is still null at build time, they get null.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debug.InformationDisplayActivityChannelItem;
import com.xm.ark.debug.InformationDisplayIpCityItem;
import com.xm.ark.debug.InformationDisplayNatureChannelItem;
import com.xm.ark.debug.InformationDisplayWinningIdeaItem;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

/**
 * 信息展示调试页：微信用户的 IP 和城市，设备激活的预判属性
 */
public class InformationDisplay {

    // 设备激活得到的预判属性，激活之前为 null
    public DeviceActivateBean deviceActivateBean;

    public DebugModel createDebugModel(Context context) {
        // Typed for copy settings, but the item class still comes from the factory's instanceof
        // checks.
        DebugModelItemFactory<DebugModelItemCopy.ISettingCopy> copyFac = new DebugModelItemFactory<>();
        return DebugModel.newDebugModel(context, "信息展示")
                .appendItem(copyFac.initializeItem(new InformationDisplayIpCityItem()))
                .appendItem(copyFac.initializeItem(new InformationDisplayNatureChannelItem(deviceActivateBean)))
                .appendItem(copyFac.initializeItem(new InformationDisplayActivityChannelItem(deviceActivateBean)))
                .appendItem(copyFac.initializeItem(new InformationDisplayWinningIdeaItem(deviceActivateBean)));
    }
}
