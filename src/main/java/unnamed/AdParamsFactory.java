package unnamed;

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

    /**
     * 前缀接上文本
     */
    public static String concat(String prefix, StringBuilder builder, String text) {
        return builder.append(prefix).append(text).toString();
    }
}
