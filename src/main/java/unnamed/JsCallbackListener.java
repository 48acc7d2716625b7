/*
 * Answers a JavaScript bridge call. A successful result, expected to be a JSONArray, is wrapped in
 * a CommonData envelope with code 200, serialized with Gson and passed to the bridge's
 * CompletionHandler.
 */
package unnamed;

import com.lorvaria.base.bean.common.CommonData;
import com.google.gson.Gson;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

import wendu.dsbridge.CompletionHandler;

public final class JsCallbackListener implements CallBackListener {
    public final CompletionHandler handler;

    @Override // com.xm.ark.base.services.function.common.CallBackListener
    public final void onSuccess(Object obj) {
        CompletionHandler handler = this.handler;
        // A result of any other type throws ClassCastException before the handler is completed.
        JSONArray jSONArray = (JSONArray) obj;
        CommonData commonData = new CommonData<>();
        commonData.setCode(200);
        commonData.setData(jSONArray);
        commonData.setMessage("成功");
        String json = new Gson().toJson(commonData);
        handler.complete(json);
    }

    public JsCallbackListener(CompletionHandler handler) {
        this.handler = handler;
    }
}
