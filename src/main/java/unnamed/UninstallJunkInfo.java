package unnamed;

/**
 * What an uninstalled app left behind: a file or folder and its size.
 */
public class UninstallJunkInfo {
    private final String name;
    private final String path;
    private final long size;

    public UninstallJunkInfo(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
