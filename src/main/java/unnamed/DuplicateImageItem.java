package unnamed;

/** A photo of a duplicate group: its file uri, its size in bytes, and whether it is the one to keep. */
public class DuplicateImageItem extends DuplicateItem {
    private final String path;
    private final long size;
    public boolean recommended;

    public DuplicateImageItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
