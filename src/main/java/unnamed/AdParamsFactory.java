package unnamed;

import android.net.Uri;

/**
 * 拼参数的小工具
 */
public class AdParamsFactory {

    public static String build(String prefix, String text) {
        return prefix + text;
    }

    public static String encode(String text) {
        return Uri.encode(text);
    }
}
