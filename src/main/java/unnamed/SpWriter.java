/*
 * Writes a long straight into the sp_table_config SPUtils store that SpHelper reads.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 写配置表 sp_table_config（SpStorage.Table("sp_table_config") 读它）
 */
public class SpWriter {

    public static void putLong(String key, long value) {
        SPUtils.getInstance("sp_table_config").put(key, value);
    }
}
