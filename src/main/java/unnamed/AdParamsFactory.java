/*
 * Small stateless helpers. They build ad worker params that carry a banner container, join and
 * URL-encode strings, and fill a MemoryInfo from an ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorkerParams;

/**
 * 广告参数
 */
public class AdParamsFactory {

    public static AdWorkerParams createParams(ViewGroup container) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return params;
    }

    public static String build(String prefix, String text) {
        return prefix + text;
    }

    public static String encode(String text) {
        // Uri.encode percent-escapes reserved characters, so "a b" becomes "a%20b".
        return Uri.encode(text);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * 前缀接上文本
     */
    public static String concat(String prefix, StringBuilder builder, String text) {
        // Appends to the given builder, so any text already in it stays in front. For example,
        // builder "x", prefix "a" and text "b" give "xab", and the builder keeps that content.
        return builder.append(prefix).append(text).toString();
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager manager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so the object has to be created first.
        manager.getMemoryInfo(info);
        return info;
    }
}
