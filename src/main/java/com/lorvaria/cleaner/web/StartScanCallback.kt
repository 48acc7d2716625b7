/*
 * Formats a scan size through SizeFormatter into a value and unit and sends them as JSON with keys
 * "size" and "unit" to the web page through cwi.callBack.
 */
package com.lorvaria.cleaner.web

import org.json.JSONException
import org.json.JSONObject
import unnamed.SizeFormatter
import wendu.dsbridge.CompletionHandler

class StartScanCallback(
    private val handler: CompletionHandler?,
    private val cwi: CustomWebInterface
) : (Long?, Boolean?) -> Unit {

    override fun invoke(size: Long?, isFinish: Boolean?) {
        // size!! throws on a null size before the handler check is reached.
        val (data1, unit) = SizeFormatter.format(size!!)
        val data = data1
        // With no handler the size is formatted but nothing is sent.
        if (handler != null) {
            val dataObject = JSONObject()
            try {
                dataObject.put("size", data)
                dataObject.put("unit", unit)
                val msg = dataObject.toString()
                cwi.callBack(msg, handler)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
