/*
 * Exposes three methods to the page's JavaScript bridge. Construction stores the WebView in the
 * static DeviceInfoHelper.page field, so the handler built last decides which page it holds.
 * webAuth hands its work to the UI thread, lotterySign parses the page's JSON into an EncryptBean
 * and calls ServerTimeRequest with a LotterySignCallback, and queryCommodityList answers through
 * the handler.
 */
package com.quavafen.web.handle;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.lorvaria.base.bean.common.CommonData;
import com.quavafen.web.handle.lottery.EncryptBean;
import com.quavafen.web.handle.lottery.LotteryCallbackBean;
import com.xmiles.tool.network.ServerTimeRequest;

import org.json.JSONObject;

import unnamed.DeviceInfoHelper;
import unnamed.JsCallbackListener;
import unnamed.LotterySignCallback;
import unnamed.WebAuthRunnable;
import wendu.dsbridge.CompletionHandler;

/**
 * 网页的第二个桥对象：登录态、转盘签名、商品列表
 */
public class CommonWebMethodHandle {

    public CommonWebMethodHandle(WebView webView) {
        DeviceInfoHelper.page = webView;
    }

    /**
     * 网页登录或退出
     */
    @JavascriptInterface
    public void webAuth(JSONObject jsonObject, CompletionHandler handler) {
        // JavascriptInterface calls arrive on a WebView background thread, which is why the work
        // is posted to the UI thread.
        ThreadUtils.runOnUiThread(new WebAuthRunnable(this, jsonObject));
    }

    /**
     * 转盘签名，结果交给网页
     */
    @JavascriptInterface
    public void lotterySign(JSONObject jsonObject, CompletionHandler handler) {
        // Gson maps the page's JSON onto EncryptBean by field name; keys without a matching field
        // are ignored.
        EncryptBean encryptBean = new Gson().fromJson(jsonObject.toString(), EncryptBean.class);
        ServerTimeRequest.get(new LotterySignCallback(new LotteryCallbackBean(), encryptBean));
    }

    /**
     * 商品列表
     */
    @JavascriptInterface
    public void queryCommodityList(JSONObject jsonObject, CompletionHandler handler) {
        DeviceInfoHelper.getInstance().queryCommodityList(new JsCallbackListener(handler), resp -> {
            CommonData<Object> data = new CommonData<>();
            data.setMessage(resp.getMessage());
            // Only the message is copied into the answer; the response's other fields are not
            // passed to the page.
            handler.complete(new Gson().toJson(data));
        });
    }
}
