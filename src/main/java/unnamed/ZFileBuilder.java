package unnamed;

import com.zp.z_file.content.ZFileBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 一次打开文件列表的设置：选择结果交给谁
 */
public final class ZFileBuilder {

    // 选中的文件，取消时为 null
    public Function1<? super List<ZFileBean>, Unit> resultCallback;
}
