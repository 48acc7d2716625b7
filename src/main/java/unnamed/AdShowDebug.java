package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.debug.AdShowDebug$1;
import com.xm.ark.debug.AdShowDebug$2;
import com.xm.ark.debug.AdShowDebug$3;
import com.xm.ark.debug.AdShowDebug$4;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

/**
 * 广告展示调试页：开屏测试、按输入的广告位加载并展示、信息流测试弹窗、产品号
 */
public class AdShowDebug {

    // 按输入的广告位加载的广告
    public AdWorker adWorker;

    // 产品号：广告位按它配置
    public final String productNumber = AppConfig.instance.productNumber;

    public DebugModel createDebugModel(Activity activity) {
        DebugModelItemFactory<DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit> editFac = new DebugModelItemFactory<>();
        return DebugModel.newDebugModel(activity, "广告展示")
                .appendItem(editFac.initializeItem(new AdShowDebug$1(this)))
                .appendItem(editFac.initializeItem(new AdShowDebug$2(this, activity)))
                .appendItem(editFac.initializeItem(new AdShowDebug$3(this, activity)))
                .appendItem(new DebugModelItemFactory<DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy>()
                        .initializeItem(new AdShowDebug$4(this)));
    }
}
