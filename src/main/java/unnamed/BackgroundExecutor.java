package unnamed;

public class BackgroundExecutor {

    public static FileSize formatSize(long size) {
        return SizeFormatter.format(size);
    }
}
