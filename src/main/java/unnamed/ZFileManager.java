/*
 * A shared instance stores select and cancel callbacks and a configuration through chained
 * setters, then start opens ZFileListActivity with that configuration. When the list returns, a
 * null list triggers the cancel callback and a non-null list the select callback. The builder's
 * own callback then gets the same list.
 */
package unnamed;

import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.ui.ZFileListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 文件选择入口：保存配置和选择/取消回调，打开文件列表
 */
public final class ZFileManager {

    public static final ZFileManager instance = new ZFileManager();

    private FileSelectCallback selectCallback;
    private ZFileConfiguration configuration = new ZFileConfiguration();
    private FileCancelCallback cancelCallback;

    public ZFileManager setSelectCallback(FileSelectCallback callback) {
        selectCallback = callback;
        return this;
    }

    public ZFileManager setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public ZFileManager setCancelCallback(FileCancelCallback callback) {
        cancelCallback = callback;
        return this;
    }

    /**
     * 打开文件列表：block 设好 builder，列表关闭时先通知选择或取消回调，再把结果交给 builder 的回调
     */
    public void start(FragmentOrActivity target, Function1<? super ZFileBuilder, Unit> block) {
        ZFileBuilder builder = new ZFileBuilder();
        block.invoke(builder);
        // The configuration is read now, but the callback fields are read when the list returns,
        // so setters called in between take effect.
        ZFileListActivity.start(target.activity, configuration, list -> {
            if (list == null) {
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
            } else if (selectCallback != null) {
                selectCallback.invoke(list);
            }
            if (builder.resultCallback != null) {
                builder.resultCallback.invoke(list);
            }
            return Unit.INSTANCE;
        });
    }
}
