/*
 * Receives a timestamp from a network request, signs the lottery payload with it and reports the
 * outcome as JSON. On success, the timestamp goes into the EncryptBean, that bean is serialized
 * and signed with the configured app key and secret, and the signature and code 0 are stored in
 * the LotteryCallbackBean. On failure, or when the key or secret is empty, code 1 and an error
 * message are set instead. Each path ends by serializing the callback bean and passing it to
 * DeviceInfoHelper.report.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.lottery.EncryptBean;
import com.quavafen.web.handle.lottery.LotteryCallbackBean;
import com.xmiles.tool.network.response.IResponse;

/**
 * 转盘签名回调
 *
 */
public final class LotterySignCallback implements IResponse {

    public final LotteryCallbackBean callbackBean;
    public final EncryptBean encryptBean;

    public LotterySignCallback(LotteryCallbackBean callbackBean, EncryptBean encryptBean) {
        this.callbackBean = callbackBean;
        this.encryptBean = encryptBean;
    }

    public void handleTimestamp(Long timestamp) {
        try {
            encryptBean.setTimestamp(timestamp);
            String appKey = AppConfigProvider.getInstance().getConfig().getAppKey();
            String appSecret = AppConfigProvider.getInstance().getConfig().getAppSecret();
            // Missing credentials take the failure path and return, so the bean is reported once,
            // from onFailure.
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                CMShadowAgent.resolve("");
                CMShadowAgent.resolve("");
                onFailure(null, null);
                return;
            }
            //发生改变的参数
            String jsonParam = new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean);
            String urlParam = CMShadowAgent.resolve("");
            // The signature covers the serialized bean, which already holds the new timestamp, so
            // setTimestamp has to run first.
            String signParam = RequestSigner.getInstance().sign(jsonParam, urlParam, appKey, appSecret);

            callbackBean.setSignE(signParam);
            callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String valueWebCallback = new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean);
        String wbtag = CMShadowAgent.resolve("");
        DeviceInfoHelper.report(wbtag, valueWebCallback);
    }

    @Override
    public void onFailure(String errorMessage, String errorCode) {
        callbackBean.setCode(1);
        callbackBean.setError_message(CMShadowAgent.resolve(""));
        String valueWebCallback = new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean);
        String wbtag = CMShadowAgent.resolve("");
        DeviceInfoHelper.report(wbtag, valueWebCallback);
    }

    @Override
    public void onSuccess(Object o) {
        // The response is cast to Long; any other type throws ClassCastException.
        handleTimestamp((Long) o);
    }
}
