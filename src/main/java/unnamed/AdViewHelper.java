package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AdViewHelper {
    /** 存储权限被拒或功能关闭时，以待办动作回调 */
    public static Function1<Object, Unit> callback;
    public static Object pendingAction;
}
