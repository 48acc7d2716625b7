package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.xm.ark.debug.CheckShowDebug$1;
import com.xm.ark.debug.CheckShowDebug$2;
import com.xm.ark.debug.CheckShowDebug$3;
import com.xm.ark.debug.CheckShowDebug$4;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

/**
 * 检查展示调试页：包名、设备信息、Android ID、会员状态（会员不出广告）
 */
public class CheckShowDebug {

    public final String packageName = AppUtils.getAppPackageName();
    public final String androidId = DeviceUtils.getAndroidID();
    public final String vipState = String.valueOf(TrackingManager.getInstance().getAccount().isVip());

    public DebugModel createDebugModel(Context context) {
        DebugModelItemFactory<DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy> copyFac = new DebugModelItemFactory<>();
        return DebugModel.newDebugModel(context, "检查展示")
                .appendItem(copyFac.initializeItem(new CheckShowDebug$1(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebug$2(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebug$3(this)))
                .appendItem(copyFac.initializeItem(new CheckShowDebug$4(this)));
    }
}
