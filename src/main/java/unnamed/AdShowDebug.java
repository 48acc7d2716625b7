/*
 * Builds the ad display debug page with four items in a fixed order: splash test, loading an ad by
 * an entered position, feed test, and a copyable product number. The three edit items share one
 * edit factory, and the product number item uses a copy factory. Every item gets this object, so
 * the items can share adWorker and read productNumber. productNumber is copied from AppConfig when
 * this object is created.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.debug.AdShowDebugFeedTestItem;
import com.xm.ark.debug.AdShowDebugLoadAdItem;
import com.xm.ark.debug.AdShowDebugProductNumberItem;
import com.xm.ark.debug.AdShowDebugSplashTestItem;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

/**
 * 广告展示调试页：开屏测试、按输入的广告位加载并展示、信息流测试弹窗、产品号
 */
public class AdShowDebug {

    // 按输入的广告位加载的广告
    public AdWorker adWorker;

    // 产品号：广告位按它配置
    public final String productNumber = AppConfig.instance.productNumber;

    public DebugModel createDebugModel(Activity activity) {
        DebugModelItemFactory<DebugModelItemEdit.ISettingEdit> editFac = new DebugModelItemFactory<>();
        return DebugModel.newDebugModel(activity, "广告展示")
                .appendItem(editFac.initializeItem(new AdShowDebugSplashTestItem(this)))
                .appendItem(editFac.initializeItem(new AdShowDebugLoadAdItem(this, activity)))
                .appendItem(editFac.initializeItem(new AdShowDebugFeedTestItem(this, activity)))
                .appendItem(new DebugModelItemFactory<DebugModelItemCopy.ISettingCopy>()
                        .initializeItem(new AdShowDebugProductNumberItem(this)));
    }
}
