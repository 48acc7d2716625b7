package unnamed;

/**
 * 按表名分开的 SharedPreferences（和 SpStorage 是同一个存储）
 */
public class SpHelper {

    public static class Table extends SpStorage.Table {

        public Table(String name) {
            super(name);
        }
    }
}
