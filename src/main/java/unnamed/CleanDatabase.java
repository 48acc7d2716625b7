package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads clean_db.db, which CleanFileUtils.copyCleanDatabase copies from assets:
 * clean_path(path, name, package_name) lists the junk folders to scan, relative to external
 * storage; clean_item(path) names those that get a group of their own.
 */
public class CleanDatabase {
    private static final CleanDatabase INSTANCE = new CleanDatabase();

    public static CleanDatabase getInstance() {
        return INSTANCE;
    }

    public List<DbRow> loadDbRows() {
        List<DbRow> rows = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery("SELECT path, name, package_name FROM clean_path", null)) {
            while (cursor.moveToNext()) {
                rows.add(new DbRow(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return rows;
    }

    public List<DatabaseItem> loadDatabaseItems() {
        List<DatabaseItem> items = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery("SELECT path FROM clean_item", null)) {
            while (cursor.moveToNext()) {
                items.add(new DatabaseItem(cursor.getString(0)));
            }
        }
        return items;
    }

    private SQLiteDatabase open() {
        AppContextHolder.init();
        String path = AppContextHolder.instance.getContext().getDatabasePath("clean_db.db").getPath();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }
}
