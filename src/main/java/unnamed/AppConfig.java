package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zp.z_file.content.ZFileBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * 文件选择的结果交给 callback（取消时为 null）
     */
    public static void configure(ZFileBuilder builder, Function1<? super List<ZFileBean>, Unit> callback) {
        builder.resultCallback = callback;
    }

    /**
     * 弹出提示；mask 是默认参数的掩码，不用
     */
    public static void showToast(Context context, String text, int duration, int mask) {
        Toast.makeText(context, text, duration).show();
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}
