// Stand-in for the ad SDK's in-app purchase (billing service): answers unpaid; only a test's own call sets paid.
package com.xm.ark.base.services.function;

import android.app.Activity;

import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;

public class FunctionInnerBuy {
    private static boolean paid;

    /** For tests only: the orders that follow are answered as paid (or again unpaid). */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static class OrderConfig {
        public int commodityNum;
        public String commodityID;
    }

    public static class OrderResult {
        public final String commodityID;
        public final int commodityNum;
        public final int payMode;

        OrderResult(OrderConfig config, int payMode) {
            this.commodityID = config.commodityID;
            this.commodityNum = config.commodityNum;
            this.payMode = payMode;
        }
    }

    /** payMode 1 WeChat, 2 Alipay. */
    public static void orderWithCommodity(Activity activity, int payMode, OrderConfig config,
                                          CallBackListener<OrderResult> onResult, CallBackListener<CommonResp> onFail) {
        if (paid) {
            onResult.onSuccess(new OrderResult(config, payMode));
        } else {
            onFail.onSuccess(new CommonResp("未支付"));
        }
    }

    public static void subscribeCommodityByAlipay(OrderConfig config, CallBackListener<OrderResult> onResult,
                                                  CallBackListener<CommonResp> onFail) {
        orderWithCommodity(null, 2, config, onResult, onFail);
    }

    /** No commodity is on sale here. */
    public static void queryCommodityList(CallBackListener<JSONArray> onList, CallBackListener<CommonResp> onFail) {
        onList.onSuccess(new JSONArray());
    }
}
