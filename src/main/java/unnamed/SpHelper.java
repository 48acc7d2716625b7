/*
 * Reads KEY_OPEN_VIP_TIME from the sp_table_config table, defaulting to 0; Table only forwards to
 * SpStorage.Table.
 */
package unnamed;

/**
 * 按表名分开的 SharedPreferences（和 SpStorage 是同一个存储）
 */
public class SpHelper {

    /** 开通会员的时间，没开通过为 0 */
    public static long getOpenTime() {
        return new Table("sp_table_config").getLong("KEY_OPEN_VIP_TIME", 0L);
    }

    public static class Table extends SpStorage.Table {

        public Table(String name) {
            super(name);
        }
    }
}
