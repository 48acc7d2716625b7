package unnamed;

/**
 * A folder of the clean database whose findings get a group of their own.
 */
public class DatabaseItem {
    private final String path;

    public DatabaseItem(String path) {
        this.path = path;
    }

    /** The key found entries are matched on: the folder as a file path. */
    public String prepare() {
        return AdViewHelper.toFilePath(path);
    }
}
