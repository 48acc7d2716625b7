/*
 * Each Table wraps the SPUtils store for its name, and getLong and putLong forward to it, so
 * tables with the same name share values.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 按表名分开的 SharedPreferences
 */
public class SpStorage {

    public static class Table {
        private final SPUtils sp;

        public Table(String name) {
            sp = SPUtils.getInstance(name);
        }

        public long getLong(String key, long defaultValue) {
            return sp.getLong(key, defaultValue);
        }

        public void putLong(String key, long value) {
            sp.put(key, value);
        }
    }
}
