/*
 * Holds notification id constants in a nested Defaults class.
 */
package unnamed;

/**
 * 通知 id
 */
public class NotifyIdConfig {

    public static class Defaults {
        // 常驻通知，垃圾清理通知用它加一
        public static final int NOTIFY_ID = 10001;
    }
}
