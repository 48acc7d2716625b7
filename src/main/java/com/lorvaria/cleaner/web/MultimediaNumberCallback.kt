/*
 * Reports a media count to the web page: sums imageCount over all beans, stores it with the media
 * type in dataJson, and sends that JSON to the handler through cwi.callBack.
 */
package com.lorvaria.cleaner.web

import com.zp.z_file.content.ZFileBean
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

class MultimediaNumberCallback(
    private val dataJson: JSONObject,
    private val type: String,
    private val cwi: CustomWebInterface,
    private val handler: CompletionHandler
) : (List<ZFileBean>?) -> Unit {
    override fun invoke(zFileBeans: List<ZFileBean>?) {
        // Beans with counts 3 and 4 give 7; an empty list gives 0; a null list gives null, and
        // JSONObject.put with null removes "number".
        val allMediaNumber = zFileBeans?.sumBy { it.imageCount }
        try {
            zFileBeans?.size
            dataJson.put("number", allMediaNumber)
            dataJson.put("mediaType", type)
            val callbackMsg = dataJson.toString()
            cwi.callBack(callbackMsg, handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
