/*
 * Builds the ad log debug page and reads back which log types are switched on. createDebugModel
 * adds one switch item for each LogConfigE constant, in declaration order. getEnableLogConfig
 * turns the stored set of constant names into the set of their config values.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.debug.ADLogPageDebugSwitchItem;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitch;

import java.util.HashSet;
import java.util.Set;

/**
 * 广告日志调试页：每种日志一个开关
 */
public class ADLogPageDebug {

    public DebugModel createDebugModel(Context context) {
        DebugModel debugModel = DebugModel.newDebugModel(context, "广告日志");
        DebugModelItemFactory<DebugModelItemSwitch.ISettingSwitch> switchFac = new DebugModelItemFactory<>();
        for (LogConfigE logConfigE : LogConfigE.values()) {
            debugModel.appendItem(switchFac.initializeItem(new ADLogPageDebugSwitchItem(this, logConfigE)));
        }
        return debugModel;
    }

    /**
     * 保存的开启日志对应的配置值
     */
    public static Set<String> getEnableLogConfig() {
        Set<String> values = new HashSet<>();
        for (String name : SPUtils.getInstance(StringResolver.resolve("")).getStringSet(StringResolver.resolve(""))) {
            // Each stored name must be a LogConfigE constant name, or valueOf throws
            // IllegalArgumentException. Equal values collapse into one entry in the HashSet.
            values.add(LogConfigE.valueOf(name).getValue());
        }
        return values;
    }
}
