/*
 * Groups device details, purchase calls and a way to send results to an open WebView. The order,
 * subscribe and query methods pass their arguments straight to FunctionInnerBuy. report calls a
 * script function on whatever WebView the static page field holds. application is read from Utils
 * once, when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;

/**
 * 设备信息
 */
public class DeviceInfoHelper {

    private static final DeviceInfoHelper instance = new DeviceInfoHelper();

    // 打开着的网页，report 把结果交给它
    public static WebView page;

    public static Application application = Utils.getApp();

    public static DeviceInfoHelper getInstance() {
        return instance;
    }

    /**
     * 手机厂商设备标识服务给的 id；这里没有这个服务
     */
    public static MdidInfo getMdidInfo() {
        return null;
    }

    /**
     * 品牌、型号和系统版本
     */
    public static String getDeviceInfo() {
        // Gives two lines: the brand and model, then for example "Android 13 (API 33)". The first
        // line matches DeviceNameHelper.getDeviceName.
        return Build.BRAND + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * 下单购买商品（payMode 1 微信，2 支付宝）
     */
    public void orderWithCommodity(Activity activity, int payMode, FunctionInnerBuy.OrderConfig config,
                                   CallBackListener<FunctionInnerBuy.OrderResult> onResult, CallBackListener<CommonResp> onFail) {
        FunctionInnerBuy.orderWithCommodity(activity, payMode, config, onResult, onFail);
    }

    /**
     * 微信下单
     */
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig config,
                                   CallBackListener<FunctionInnerBuy.OrderResult> onResult, CallBackListener<CommonResp> onFail) {
        // Passes a null activity and payMode 1 to the five-argument overload.
        orderWithCommodity(null, 1, config, onResult, onFail);
    }

    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig config,
                                           CallBackListener<FunctionInnerBuy.OrderResult> onResult, CallBackListener<CommonResp> onFail) {
        FunctionInnerBuy.subscribeCommodityByAlipay(config, onResult, onFail);
    }

    public void queryCommodityList(CallBackListener<JSONArray> onList, CallBackListener<CommonResp> onFail) {
        FunctionInnerBuy.queryCommodityList(onList, onFail);
    }

    /**
     * 把结果交给网页的 tag 方法
     */
    public static void report(String tag, String json) {
        // Reads page once, so the posted task uses the view that was set at call time; with no
        // page, the result is dropped.
        WebView view = page;
        if (view != null) {
            // The script is tag followed by json in parentheses: tag onPay with json {"ok":1}
            // gives onPay({"ok":1}). json is inserted as is, and a null json becomes the text
            // null.
            ThreadUtils.runOnUiThread(() -> view.evaluateJavascript(tag + "(" + json + ")", null));
        }
    }
}
