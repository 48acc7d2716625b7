/*
 * Turns a permission outcome into a boolean passed, with the stored dataJson and handler, to
 * cwi.callbackPermissionStatus; the permission list and neverAskAgain are not forwarded.
 */
package com.lorvaria.cleaner.web

import org.json.JSONObject
import unnamed.PermissionCallback
import wendu.dsbridge.CompletionHandler

class PermissionRequestCallback(
    private val cwi: CustomWebInterface,
    private val dataJson: JSONObject,
    private val handler: CompletionHandler
) : PermissionCallback {

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        cwi.callbackPermissionStatus(dataJson, handler, false)
    }

    override fun onGranted(permissions: List<String>, neverAskAgain: Boolean) {
        cwi.callbackPermissionStatus(dataJson, handler, true)
    }

}
