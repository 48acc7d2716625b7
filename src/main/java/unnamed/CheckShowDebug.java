/*
 * Builds the check display debug page with four copyable items, in order: package name, device
 * info, Android ID and VIP state. The package name, Android ID and VIP state are read once, when
 * this object is created, so the page shows their values as of that moment. All four items share
 * one copy factory and get this object so they can read those fields.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.xm.ark.debug.CheckShowDebugAndroidIdItem;
import com.xm.ark.debug.CheckShowDebugDeviceInfoItem;
import com.xm.ark.debug.CheckShowDebugPackageNameItem;
import com.xm.ark.debug.CheckShowDebugVipStateItem;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;

/**
 * 检查展示调试页：包名、设备信息、Android ID、会员状态（会员不出广告）
 */
public class CheckShowDebug {

    public final String packageName = AppUtils.getAppPackageName();
    public final String androidId = DeviceUtils.getAndroidID();
    /**
     * String.valueOf on the boolean gives the text "true" or "false".
     */
    public final String vipState = String.valueOf(TrackingManager.getInstance().getAccount().isVip());

    public DebugModel createDebugModel(Context context) {
        DebugModelItemFactory<DebugModelItemCopy.ISettingCopy> copyFac = new DebugModelItemFactory<>();
        return DebugModel.newDebugModel(context, "检查展示")
                .appendItem(copyFac.initializeItem(new CheckShowDebugPackageNameItem(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebugDeviceInfoItem(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebugAndroidIdItem(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebugVipStateItem(this)));
    }
}
