package unnamed;

/**
 * 常驻通知用到的常量
 */
public class NotifyConstants {

    // 刷新通知打点后在后台跑：把神策队列里的事件发出去
    public static final Runnable FLUSH_SENSORS_TASK = SensorsFlushTask.INSTANCE;
}
