package unnamed;

/**
 * A row of the clean database: a junk folder to scan, with its name and app.
 */
public class DbRow {
    private String path;
    private final String name;
    private final String packageName;

    public DbRow(String path, String name, String packageName) {
        this.path = path;
        this.name = name;
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
