/*
 * Exposes Android features to JavaScript in a WebView through DSBridge. Each @JavascriptInterface
 * method takes a JSONObject from the page and, when it answers, sends a JSON string back through
 * CompletionHandler.complete, usually via callBack. The class holds the hosting Activity, which
 * most methods need for navigation, dialogs and permission requests, and many of them return
 * without answering when it is null. Shared state is small: a timestamp that throttles
 * requestPermission, a lazily made permission dialog, a per-instance flag that lets the
 * file-manager configuration be installed once, and a static back-press takeover flag. Work that
 * touches views or launches screens is posted with ThreadUtils.runInUIThread, while payment,
 * media-count and scan calls answer later from library callbacks.
 */
package com.lorvaria.cleaner.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.bean.clean.RecentFile
import com.lorvaria.base.bean.common.CommonData
import com.lorvaria.base.dialog.AskPermissionDialog
import com.lorvaria.base.dialog.ScanPermissionDialog
import com.lorvaria.cleaner.activity.PaySuccessActivity
import com.lorvaria.cleaner.data.ResultPageBean
import com.lorvaria.cleaner.data.VipPriceBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.AutoCleanManager
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity
import com.lorvaria.cleaner.view.dialog.NoInstallZFBActivity
import com.google.gson.Gson
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.quavafen.base_clean.core.CleanEngine
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.base.services.function.common.CommonResp
import com.xm.ark.base.utils.net.NetUtil
import com.xm.ark.base.utils.thread.ThreadUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.ZFileQWData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AppConfig
import unnamed.BackgroundExecutor
import unnamed.CoinCounter
import unnamed.DateHelper
import unnamed.DeviceIdProvider
import unnamed.DeviceInfoHelper
import unnamed.FileCancelCallback
import unnamed.FileSelectCallback
import unnamed.FragmentOrActivity
import unnamed.MediaFileAsync
import unnamed.MediaImageAsync
import unnamed.PackageListProvider
import unnamed.PermissionRequest
import unnamed.PermissionRequester
import unnamed.PermissionResult
import unnamed.PermissionTracker
import unnamed.PreferenceHelper
import unnamed.RecentFileRule
import unnamed.RequestSigner
import unnamed.SizeFormatter
import unnamed.SpHelper
import unnamed.TimestampStore
import unnamed.TrackingManager
import unnamed.DeviceNameHelper
import unnamed.ZFileManager

import wendu.dsbridge.CompletionHandler

/**
 * 交互桥类
 */
@Keep
class CustomWebInterface(var mActivity: Activity?) {

    /**
     * Storage read and write permissions. requestPermission, requestHomePermission and
     * permissionDenied all check or request this same pair, so changing it changes all three.
     */
    var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Camera plus storage write. Both scan permission checks read this array, and the scan
     * dialog's confirm button requests it.
     */
    private val scanPermissions = arrayOf(Manifest.permission.CAMERA
            , Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Extensions fed to getQuerySelection, one LIKE clause each. The closing parenthesis is
     * written when an entry equals the last element, so that last value must not also appear
     * earlier in the array.
     */
    private val recentFileMimeTypes = arrayOf("png", "jpg", "jpeg", "gif", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"
            , "zip", "rar", "apk")

    /**
     * Wall-clock time of the last requestPermission call that got past the throttle. It starts at
     * zero, so the first call always passes.
     */
    private var lastRequestPermission = 0L

    /**
     * Created on the first requestHomePermission call that needs it and reused afterwards. Each
     * call replaces its listener, so only the newest handler receives the answer.
     */
    private var askPermissionDialog: AskPermissionDialog? = null

    companion object {
        private const val TAG = "CustomWebInterface"

        /**
         * Static so other screens can read it without an instance. Every CustomWebInterface shares
         * it, and enableOnBackpressed is the writer shown here.
         */
        @JvmStatic
        var takeOverBackPressed = false
    }

    /**
     * 获取签名
     */
    @JavascriptInterface
    @Throws(Exception::class)
    fun getMarkId(jsonObject: JSONObject, handler: CompletionHandler) {
        // With no Activity attached this returns without completing the handler, so the page gets
        // no answer.
        val app = mActivity ?: return
        try {
            //签名
            val sign = RequestSigner.getInstance().sign(DeviceIdProvider.getDeviceId(app), "utf-8")
            // The device id is signed by RequestSigner with a charset argument, and the reply is
            // {"markId":"SEC-<sign>"}. A JSONException is only logged, leaving the page
            // unanswered; other exceptions propagate to the bridge as declared.
            val dataJson = JSONObject()
            dataJson.put("markId", "SEC-$sign")
            handler.complete(dataJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun launchCustomWebPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        // With a null argument htmlUrl is null, and the route is still opened with that null
        // extra.
        val htmlUrl = jsonObject?.optString("htmlUrl")
        ThreadUtils.runInUIThread {
            // Navigation is posted to the UI thread, and the handler is never completed.
            ARouter.getInstance().build("/app/CleanerCommonWebActivity").withString("htmlUrl", htmlUrl).navigation(mActivity)
        }
    }

    /**
     * 关闭界面
     */
    @JavascriptInterface
    fun closeCurrentPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        // Finishes the hosting Activity. close below does exactly the same, so either name from
        // the page has one effect.
        mActivity?.finish()
    }

    /**
     * 关闭界面
     */
    @JavascriptInterface
    fun close(jsonObject: JSONObject?, handler: CompletionHandler?) {
        mActivity?.finish()
    }

    /**
     * arouter跳转
     */
    @JavascriptInterface
    fun arouterJump(jsonObject: JSONObject?, handler: CompletionHandler?) {
        if (jsonObject == null) {
            return
        }
        // The whole argument is re-serialized and mapped onto ResultPageBean. An empty path turns
        // the call into a no-op.
        val json = jsonObject.toString()
        val resultPageBean = BackgroundExecutor.fromJson(json, ResultPageBean::class.java)
        if (TextUtils.isEmpty(resultPageBean.path)) {
            return
        }
        ThreadUtils.runInUIThread {
            // Only the result-page route copies the bean's fields into extras. type is
            // force-unwrapped, so the page must send it for this route or the posted lambda throws
            // on the UI thread.
            if (resultPageBean.path == "/newResultPage/ResultPageActivity") {
                ARouter.getInstance().build(resultPageBean.path)
                        .withInt("KEY_RESULT_TYPE", resultPageBean.type!!)
                        .withString("key_tip", resultPageBean.tip)
                        .withString("scene_form", resultPageBean.where)
                        .withString("key_title", resultPageBean.title)
                        .withString("key_result_desc", resultPageBean.desc)
                        .withString("key_result_content", resultPageBean.content)
                        .withBoolean("resultFinishCurrentPage", resultPageBean.isFinishCurrentPage).navigation(mActivity)
            } else {
                // Any other path is parsed as a Uri and opened without a context, and every other
                // field the page sent is dropped.
                ARouter.getInstance().build(Uri.parse(resultPageBean.path)).navigation()
            }
        }
    }

    /**
     * 获取最近使用列表
     */
    @JavascriptInterface
    fun queryRecentFiles(jsonObject: JSONObject?, handler: CompletionHandler) {
        // Stays empty until the loop finishes, so if anything throws, the catch sends "{}" with no
        // data key.
        val dataJson = JSONObject()
        val fileList = mutableListOf<RecentFile>()
        var cursor: Cursor? = null
        try {
            val queryUri = MediaStore.Files.getContentUri("external")
            val columns = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED)
            val contentResolver = Utils.getApp()?.contentResolver
            // Rows come back sorted by DATE_MODIFIED ascending. That is why the loop starts at the
            // last row and walks backwards, visiting the newest files first.
            cursor = contentResolver?.query(queryUri, columns, getQuerySelection(), null, MediaStore.Files.FileColumns.DATE_MODIFIED)
            if (cursor != null && cursor.moveToLast()) {
                do {
                    val pathIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val path = cursor.getString(pathIdx)

                    val sizeIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                    val fileSize = cursor.getLong(sizeIdx)

                    val dateIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    val date = cursor.getLong(dateIdx)

                    // Folder path and name are cut at slashes: for "/a/Pics/x.jpg", folderPath is
                    // "/a/Pics" and folderName is "Pics". A path with no slash makes substring
                    // throw, which ends the whole query in the catch.
                    val folderPath = path.substring(0, path.lastIndexOf("/"))
                    val folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1, folderPath.length)
                    val fileSizeStr = SizeFormatter.format(fileSize)
                    // DATE_MODIFIED is stored in seconds, so it is scaled to milliseconds before
                    // being formatted as MM-dd.
                    val fileDate = getFileDate(date * 1000)
                    // RecentFileRule decides by size and timestamp. Rows it rejects are skipped
                    // and do not count toward the limit of three.
                    if (RecentFileRule.keeps(fileSize, date)) {
                        val fileName = path.substring(path.lastIndexOf("/") + 1, path.length)
                        val fileType = getFileType(fileName)
                        // Images are grouped by folder: a later image from a folder already in the
                        // list is skipped, so each folder appears once, represented by its newest
                        // image.
                        if (fileType == "image_folder") {
                            val exist = fileList.any { it.folderPath == folderPath }
                            if (exist) {
                                continue
                            }
                        }
                        var imgCount = 0
                        val imgList = mutableListOf<String>()
                        if (fileType == "image_folder") {
                            // Counts every image file directly inside the folder, recent or not,
                            // without descending into subfolders. It keeps at most the first three
                            // paths, in listFiles order, as previews; a folder holding 5 images
                            // gives imgCount 5 and three preview paths.
                            val folder = File(folderPath)
                            if (folder.exists() && folder.isDirectory) {
                                val files = folder.listFiles()
                                files?.forEach {
                                    if (it.isFile) {
                                        if (isImageType(it.name)) {
                                            imgCount++
                                            if (imgList.size < 3) {
                                                imgList.add(it.absolutePath)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Non-image entries keep imgCount 0 and an empty preview list.
                        fileList.add(RecentFile(fileType, fileDate, fileName, folderName, fileSizeStr, imgCount, folderPath, path, imgList))
                        // Stops after three accepted entries, so the page receives at most the
                        // three newest items.
                        if (fileList.size >= 3) {
                            break
                        }
                    }
                } while (cursor.moveToPrevious())

            }

            // The list is serialized with Gson into a string under "data", so the page receives
            // JSON nested inside a string value.
            dataJson.put("data", Gson().toJson(fileList))
            callBack(dataJson.toString(), handler)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack(dataJson.toString(), handler)
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.close()
        }
    }

    /**
     * Builds a selection such as "(_data LIKE '%.png' OR _data LIKE '%.jpg' OR ... OR _data LIKE
     * '%.apk') AND date_modified >= <start>". The parentheses keep the OR chain from binding to
     * the date test. The start value is inlined as a number rather than passed as a selection
     * argument.
     */
    private fun getQuerySelection(): String {
        val selection = StringBuilder()
        selection.append("(")
        for (type in recentFileMimeTypes) {
            if (type == recentFileMimeTypes[recentFileMimeTypes.size - 1]) {
                selection.append(MediaStore.Files.FileColumns.DATA)
                selection.append(" LIKE '%.$type') AND ")
            } else {
                selection.append(MediaStore.Files.FileColumns.DATA)
                selection.append(" LIKE '%.$type' OR ")
            }
        }
        selection.append(MediaStore.Files.FileColumns.DATE_MODIFIED)
        selection.append(" >= ")
        selection.append(getQueryStartDate())
        return selection.toString()
    }

    private fun getQueryStartDate(): Long {
        return RecentFileRule.startDate()
    }

    /**
     * Tests for an image first, so "x.jpg" gives "image_folder", "setup.APK" gives "APK" after
     * lowercasing, and anything else gives "documents". These strings reach the page as each
     * item's type.
     */
    private fun getFileType(fileName: String): String {
        val lowerCaseName = fileName.lowercase(Locale.getDefault())
        return when {
            isImageType(fileName) -> "image_folder"
            lowerCaseName.endsWith(".apk") -> "APK"
            else -> "documents"
        }
    }

    /**
     * Case-insensitive suffix test, used both to classify query rows and to count folder images.
     * It is separate from recentFileMimeTypes, so adding an image extension needs both places.
     */
    private fun isImageType(fileName: String): Boolean {
        val lowerCaseName = fileName.lowercase(Locale.getDefault())
        return lowerCaseName.endsWith(".png")
                || lowerCaseName.endsWith(".jpg")
                || lowerCaseName.endsWith(".jpeg")
                || lowerCaseName.endsWith(".gif")
    }

    private fun isHonor(): Boolean {
        return try {
            Class.forName("ohos.utils.system.SystemCapability")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Drops the year. The pattern and Locale.CHINA keep the day-month output the same whatever the
     * device locale, and a new formatter is built on each call.
     */
    private fun getFileDate(time: Long): String {
        val format = SimpleDateFormat("MM-dd", Locale.CHINA)
        return format.format(Date(time))
    }

    /**
     * 申请权限
     */
    @JavascriptInterface
    fun requestPermission(jsonObject: JSONObject?, handler: CompletionHandler) {
        // A call within 5000 ms of the last accepted one returns at once without completing its
        // handler. For example, a call at t=3000 after one at t=0 gets no answer.
        val dif = System.currentTimeMillis() - lastRequestPermission
        if (dif <= 5000) {
            return
        }
        lastRequestPermission = System.currentTimeMillis()
        val app = mActivity
        // With no Activity the page receives status 0.
        if (app == null) {
            permissionDataCallback(0, handler)
            return
        }
        ThreadUtils.runInUIThread {
            // mActivity must be a FragmentActivity here or the cast throws. Results are forwarded
            // from onNext; onError is empty, so a failure leaves the page unanswered.
            PermissionRequester(mActivity as FragmentActivity).request(*permissions).subscribe(object : Observer<PermissionResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // Maps each result to a code: 0 when granted, 1 when denied but showRationale is
                // set, and 2 for any other denial.
                override fun onNext(t: PermissionResult) {
                    //0已授权 1拒绝 2不再询问
                    val status = if (t?.granted == true) {
                        0
                    } else {
                        if (t?.showRationale == true) 1 else 2
                    }

                    permissionDataCallback(status, handler)
                }

                override fun onError(e: Throwable) {
                }

            })
        }
    }

    /**
     * 申请权限
     */
    @JavascriptInterface
    fun requestHomePermission(jsonObject: JSONObject?, handler: CompletionHandler) {
        // The whole flow runs on the UI thread because it may show a dialog. One dataJson is
        // shared by every branch and carries only "granted".
        ThreadUtils.runInUIThread {
            val dataJson = JSONObject()
            try {
                val app = mActivity
                if (app == null) {
                    callbackPermissionStatus(dataJson, handler, false)
                    return@runInUIThread
                }
                // If everything is already granted, the page gets true without any dialog.
                if (PermissionRequest.hasAll(app, permissions)) {
                    callbackPermissionStatus(dataJson, handler, true)
                } else {
                    // The stored flag is set by either dialog button, so the dialog is offered at
                    // most once while that preference persists. After that the user is told to
                    // enable storage in settings, and the page gets false.
                    val isAsked = PreferenceHelper.getBoolean(AppConfig.permissionAskedKey, false)
                    if (isAsked) {
                        ToastUtils.showShort("请到设置中手动开启存储权限")
                        callbackPermissionStatus(dataJson, handler, false)
                        return@runInUIThread
                    }
                    if (askPermissionDialog == null) {
                        askPermissionDialog = AskPermissionDialog(app)
                    }
                    askPermissionDialog?.setOnPermissionListener(object : AskPermissionDialog.OnPermissionListener {
                        override fun onCancel() {
                            // Cancelling records that the user was asked and reports false
                            // straight away.
                            PreferenceHelper.putBoolean(AppConfig.permissionAskedKey, true)
                            callbackPermissionStatus(dataJson, handler, false)
                        }

                        override fun onConfirm() {
                            // Confirming also records the flag. It then builds a PermissionRequest
                            // whose PermissionRequestCallback reports back through this interface
                            // with the same dataJson and handler, and the tracker records the
                            // write permission.
                            PreferenceHelper.putBoolean(AppConfig.permissionAskedKey, true)
                            val request = PermissionRequest(mActivity!!)
                            request.setPermissions(BackgroundExecutor.toList(permissions))
                            request.setCallback(PermissionRequestCallback(this@CustomWebInterface, dataJson, handler))
                            PermissionTracker.getInstance().track(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    })
                    askPermissionDialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Writes "granted" into the given object and completes the handler even when the put failed.
     */
    public fun callbackPermissionStatus(dataJson: JSONObject, handler: CompletionHandler, isSuccess: Boolean) {
        try {
            dataJson.put("granted", isSuccess)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        callBack(dataJson.toString(), handler)
    }

    /**
     * 权限返回
     */
    public fun permissionDataCallback(status: Int, handler: CompletionHandler) {
        // Sends {"permissionStatus": n}, using the 0/1/2 codes from requestPermission, or 0 when
        // no Activity is attached.
        val dataJson = JSONObject()
        try {
            dataJson.put("permissionStatus", status)

            callBack(dataJson.toString(), handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 是否有未取得的权限
     */
    @JavascriptInterface
    fun permissionDenied(jsonObject: JSONObject?, handler: CompletionHandler) {
        // With no Activity the page gets no answer.
        if (mActivity == null) {
            return
        }

        val dataJson = JSONObject()

        try {
            // "denied" comes from BackgroundExecutor.hasDeniedPermissions over the storage pair. A
            // JSONException still sends the object, without that key.
            dataJson.put("denied", BackgroundExecutor.hasDeniedPermissions(mActivity!!, BackgroundExecutor.toList(permissions)))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        callBack(dataJson.toString(), handler)
    }

    /**
     * 启动文件管理
     */
    @JavascriptInterface
    fun goToFileManager(jsonObject: JSONObject?, handler: CompletionHandler?) {
        ThreadUtils.runInUIThread {
            // This flag is shared with launchMimeTypeActivity. Whichever of the two runs first on
            // this instance configures the ZFileManager singleton, and the other then skips its
            // own block.
            if (!isInitedFileConfig) {
                val qwData = ZFileQWData()
                //配置资源
                val resources = ZFileConfiguration.ZFileResources()

                // Selection limits: files under 10 MB and at most 3 items, with matching messages
                // shown to the user.
                val maxSize = 10 //可以选的文件最大值
                val maxSizeStr = "您只能选取小于${maxSize}M的文件"
                val maxLength = 3 //可以选择的最多文件数量
                val maxLengthStr = "亲，最多选${maxLength}个！"
                val boxStyle = 1
                //设置是否需要进入文件长按操作
                val needLongClick = true
                //设置只有文件需要长按操作
                val onlyFileHasLongClick = true
                //长按时的布局标题
                val longClickOperateTitles = null

                //设置是只选择文件夹，还是只选择文件
                val isOnlyFolder = false
                val isOnlyFile = false

                val authority = AppUtils.getAppPackageName() + ".fileprovider"

                val configuration = ZFileConfiguration()

                // The configuration is handed to ZFileManager together with the select and cancel
                // callbacks. launchMimeTypeActivity builds an equal one, so keep both in step.
                configuration.setFilePath(null)
                        .setQwData(qwData)
                        .setResources(resources)
                        .setShowHiddenFile(false)
                        .setSortordBy(4096)
                        .setSortord(8193)
                        .setFileFilterArray(null)
                        .setMaxSize(maxSize)
                        .setMaxSizeStr(maxSizeStr)
                        .setMaxLength(maxLength)
                        .setMaxLengthStr(maxLengthStr)
                        .setBoxStyle(boxStyle)
                        .setNeedLongClick(needLongClick)
                        .setOnlyFileHasLongClick(onlyFileHasLongClick)
                        .setLongClickOperateTitles(longClickOperateTitles)
                        .setOnlyFolder(isOnlyFolder)
                        .setOnlyFile(isOnlyFile)
                        .setAuthority(authority)
                        .setShowSelectedCountHint(false)
                        .setTitleGravity(0)
                        .setKeepDuplicate(false)//保留重复的
                        .setNeedLazy(true)//设置需要优化
                        .setShowBackIcon(true)//设置显示回退按钮
                        .setNeedTwiceClick(true)
                        .setShowLog(true)

                ZFileManager.instance
                        .setSelectCallback(FileSelectCallback())
                        .setConfiguration(configuration)
                        .setCancelCallback(FileCancelCallback())
                // Set only after ZFileManager has accepted the configuration, so an exception
                // above leaves it false and the next call tries again.
                isInitedFileConfig = true
            }
            mActivity?.let {
                // GoToFileManagerBlock receives this interface and the Activity wrapped as
                // FragmentOrActivity. Nothing is sent back to the page.
                GoToFileManagerBlock(this@CustomWebInterface).invoke(FragmentOrActivity(it))
            }
        }
    }

    /**
     * Per instance, so each new CustomWebInterface configures ZFileManager again on its first file
     * call.
     */
    @Volatile
    private var isInitedFileConfig = false

    /**
     * 启动扫描相机
     */
    @JavascriptInterface
    fun goToScanCamera(jsonObject: JSONObject?) {
        // This method takes no handler, so the page never receives a reply.
        ThreadUtils.runInUIThread {
            val scanType = jsonObject?.optString("scanType")
            // A missing or empty scanType does nothing.
            if (TextUtils.isEmpty(scanType)) {
                return@runInUIThread
            }
            mActivity?.let {
                // Opens the scanner directly only when every scan permission is granted and none
                // needs a rationale. Otherwise ScanPermissionDialog is shown first, and its
                // confirm requests both permissions and passes scanType to ScanPermissionObserver.
                if (isAllScanCameraPermissionGranted() && !isScanCameraPermissionDontAskAgain()) {
                    //已授权
                    ARouter.getInstance().build("/scanner/ScanCameraActivity").withString("scanType", scanType).navigation()
                } else {
                    ScanPermissionDialog(it, object : ScanPermissionDialog.OnConfirmListener {
                        override fun onConfirm() {
                            PermissionRequester(mActivity as FragmentActivity).request(*scanPermissions).subscribe(ScanPermissionObserver(scanType!!))
                        }

                    }).show()
                }
            }

        }
    }

    /**
     * Also returns true when mActivity is null, because a null Activity skips every check.
     */
    private fun isAllScanCameraPermissionGranted(): Boolean {
        scanPermissions.forEach {
            if (mActivity != null) {
                val status = ContextCompat.checkSelfPermission(mActivity!!, it)
                if (status != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns true as soon as any scan permission needs a rationale, per
     * shouldShowRequestPermissionRationale, and false when there is no Activity.
     */
    private fun isScanCameraPermissionDontAskAgain(): Boolean {
        scanPermissions.forEach {
            if (mActivity != null) {

                val status = ActivityCompat.shouldShowRequestPermissionRationale(mActivity!!, it)
                if (status) {
                    return true
                }
            }
        }
        return false
    }

    fun callBack(data: String, handler: CompletionHandler) {
        // Most bridge methods pass their JSON string to the page through this single point.
        handler.complete(data)
    }

    fun setFileListData(fileList: List<ZFileBean>?) {
        val builder = StringBuilder()
        when {
            fileList != null && fileList.size > 0 -> {
                for (bean in fileList) {
                    builder.append(bean).append("\n\n")
                }
            }
            else -> {
            }
        }
    }

    /**
     * 一些打开页面的开始时间
     */
    @JavascriptInterface
    fun getOpenAppTime(jsonObject: JSONObject?, handler: CompletionHandler) {
        val dataJson = JSONObject()
        try {
            // Replies {"openTime": value}, with the value taken from SpHelper.
            dataJson.put("openTime", SpHelper.getOpenTime())
            callBack(dataJson.toString(), handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取一些功能上次清理时间
     */
    @JavascriptInterface
    fun getLastTime(jsonObject: JSONObject?, handler: CompletionHandler) {
        // The reply is ten single-key objects in a fixed order, such as
        // [{"clean":t1},{"boost":t2},...,{"photoAlbum":t10}], each value read from TimestampStore.
        // One JSONException drops the whole reply.
        val dataArry = JSONArray()
        val cleanObj = JSONObject()
        val boostObj = JSONObject()
        val wechatObj = JSONObject()
        val cpuCoolerObj = JSONObject()
        val powerSaveObj = JSONObject()
        val appManagerObj = JSONObject()
        val virusObj = JSONObject()
        val videObj = JSONObject()
        val netTestObj = JSONObject()
        val photoAlbumObj = JSONObject()
        try {
            cleanObj.put("clean", TimestampStore.getInstance().cleanTime)
            boostObj.put("boost", TimestampStore.getInstance().boostTime)
            wechatObj.put("wechat", TimestampStore.getInstance().wechatTime)
            cpuCoolerObj.put("cpuCooler", TimestampStore.getInstance().cpuCoolerTime)
            powerSaveObj.put("powersaving", TimestampStore.getInstance().powerSavingTime)
            appManagerObj.put("appManager", TimestampStore.getInstance().appManagerTime)
            virusObj.put("virus", TimestampStore.getInstance().virusTime)
            videObj.put("video", TimestampStore.getInstance().videoTime)
            netTestObj.put("netTest", TimestampStore.getInstance().netTestTime)
            photoAlbumObj.put("photoAlbum", TimestampStore.getInstance().photoAlbumTime)
            dataArry.put(cleanObj)
            dataArry.put(boostObj)
            dataArry.put(wechatObj)
            dataArry.put(cpuCoolerObj)
            dataArry.put(powerSaveObj)
            dataArry.put(appManagerObj)
            dataArry.put(virusObj)
            dataArry.put(videObj)
            dataArry.put(netTestObj)
            dataArry.put(photoAlbumObj)
            callBack(dataArry.toString(), handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取全部已安装app包名
     */
    @JavascriptInterface
    fun getInstallAppInfo(jsonObject: JSONObject?, handler: CompletionHandler) {
        val app = CommonApp.getInstance().getApplication()
        val installList = PackageListProvider.from(app).installedPackages
        // An empty list returns with no answer. Otherwise the page gets a flat array of
        // package-name strings, skipping null entries and blank names.
        if (installList.size <= 0) {
            return
        }
        val dataArray = JSONArray()
        for (packageInfo in installList) {
            if (packageInfo != null && !TextUtils.isEmpty(packageInfo.packageName)) {
                dataArray.put(packageInfo.packageName)
            }
        }
        callBack(dataArray.toString(), handler)
    }

    /**
     * 设备名称
     */
    @JavascriptInterface
    fun getDeviceName(jsonObject: JSONObject?, handler: CompletionHandler) {
        // The reply is built and sent from the UI thread as {"deviceName": name}.
        ThreadUtils.runInUIThread {
            val dataJson = JSONObject()
            try {
                dataJson.put("deviceName", DeviceNameHelper.getDeviceName())
                callBack(dataJson.toString(), handler)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 用户意见反馈
     */
    @JavascriptInterface
    fun openUserFeedback(jsonObject: JSONObject?, handler: CompletionHandler?) {
        // let is called without ?., so null is checked inside the block, and that return exits the
        // whole function.
        mActivity.let { context ->
            if (context == null) {
                return
            }
            FunctionEntrance.launchUserFeedBackActivity(context)
        }

    }

    /**
     * 返回拦截接管
     */
    @JavascriptInterface
    fun enableOnBackpressed(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        // A missing "enable" reads as false, so a call without it releases back handling. The
        // write goes through BackgroundExecutor.execute with false as its second argument.
        val bool: Boolean = jsonObject.optBoolean("enable", false)
        BackgroundExecutor.execute({ takeOverBackPressed = bool }, false)

    }

    /**
     * 跳转设置页
     */
    @JavascriptInterface
    fun goSettingPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        ThreadUtils.runInUIThread {
            // Opens the settings route on the UI thread, with no reply.
            ARouter.getInstance().build("/main/SettingActivity").navigation()
        }

    }

    /**
     * 获取native内存使用量
     */
    @JavascriptInterface
    fun getStoragePercentage(jsonObject: JSONObject?, handler: CompletionHandler) {
        val dataJson = JSONObject()
        try {
            // The percentage is converted to a string, so the page receives text rather than a
            // number.
            val value = CoinCounter.getMemoryPercentage().toString()
            dataJson.put("storagePercentage", value)
            callBack(dataJson.toString(), handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 保存页端返回的vip价格
     */
    @JavascriptInterface
    fun getVipPrice(jsonObject: JSONObject, handler: CompletionHandler?) {
        // A missing or empty list skips the save. The list is parsed with fastjson into
        // VipPriceBean and re-serialized before storing, so only fields the bean maps survive.
        // Parse errors are dropped silently, and the handler is never completed.
        if (jsonObject.optString("list").toString().length > 0) {
            try {
                val price = JSON.parseArray(jsonObject.optString("list"), VipPriceBean::class.java)
                PreferenceHelper.putString(AppConfig.vipPriceKey, JSON.toJSONString(price))
            } catch (e: Exception) {
            }

        }
    }

    /**
     * 保存页端返回的打折时间戳
     */
    @JavascriptInterface
    fun getDiscountTime(jsonObject: JSONObject, handler: CompletionHandler?) {
        try {
            // The string is converted with toLong, so a missing or non-numeric value throws and is
            // silently ignored.
            PreferenceHelper.putLong(AppConfig.vipPriceKey, jsonObject.optString("discountTimeTag").toLong())
        } catch (e: Exception) {
        }
    }

    /**
     * 获取该功能多媒体个数
     */
    @JavascriptInterface
    fun getMultimediaNumber(jsonObject: JSONObject, handler: CompletionHandler) {
        val dataJson = JSONObject()
        try {
            // getString throws when mediaType is absent. The catch below only logs it, so the page
            // gets no answer.
            val type = jsonObject.getString("mediaType")
            if (TextUtils.isEmpty(type)) {
                return
            }

            //后缀集合
            val fileCustomSuffixList = mutableListOf<String>()

            // Each media type maps to a suffix list: for example "audio" gives mp3, aac, wav, m4a
            // and flac.
            when (type) {
                "videos" -> {
                    fileCustomSuffixList.add("mp4")
                    fileCustomSuffixList.add("3gp")
                }
                "audio" -> {
                    fileCustomSuffixList.add("mp3")
                    fileCustomSuffixList.add("aac")
                    fileCustomSuffixList.add("wav")
                    fileCustomSuffixList.add("m4a")
                    fileCustomSuffixList.add("flac")
                }
                "images" -> {
                    fileCustomSuffixList.add("png")
                    fileCustomSuffixList.add("jpeg")
                    fileCustomSuffixList.add("jpg")
                    fileCustomSuffixList.add("gif")
                    // Images are counted by MediaImageAsync, which reports through
                    // MultimediaNumberCallback, and the method returns here. With no Activity the
                    // page gets no answer.
                    mActivity?.let {
                        val callback = MultimediaNumberCallback(dataJson, type, this@CustomWebInterface, handler)
                        MediaImageAsync(it, callback).scan(fileCustomSuffixList.toTypedArray())
                    }
                    return
                }
                "all_documents" -> {
                    fileCustomSuffixList.add("doc")
                    fileCustomSuffixList.add("docx")
                    fileCustomSuffixList.add("xls")
                    fileCustomSuffixList.add("xlsx")
                    fileCustomSuffixList.add("ppt")
                    fileCustomSuffixList.add("pptx")
                    fileCustomSuffixList.add("pdf")
                    fileCustomSuffixList.add("txt")
                    fileCustomSuffixList.add("zip")
                    fileCustomSuffixList.add("rar")
                }
            }
            // Non-image types are scanned by suffix and reported through returnNumber. An unknown
            // type reaches here with an empty suffix list. mActivity must be set, and the
            // surrounding catch handles only JSONException.
            if (!type.equals("images")) {
                MediaFileAsync(mActivity!!, "") {
                    returnNumber(it, dataJson, type, handler)
                }.scan(fileCustomSuffixList.toTypedArray())

            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Replies {"number": count, "mediaType": type}, where a null list counts as 0.
     */
    private fun returnNumber(list: MutableList<ZFileBean>?, dataJson: JSONObject, type: String?, handler: CompletionHandler) {
        try {
            dataJson.put("number", list?.size ?: 0)
            dataJson.put("mediaType", type)
            callBack(dataJson.toString(), handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转文件页
     */
    @JavascriptInterface
    fun launchMimeTypeActivity(jsonObject: JSONObject, handler: CompletionHandler?) {
        ThreadUtils.runInUIThread {
            // Same once-per-instance configuration as goToFileManager, guarded by the same flag.
            if (!isInitedFileConfig) {
                val qwData = ZFileQWData()
                //配置资源
                val resources = ZFileConfiguration.ZFileResources()

                val maxSize = 10 //可以选的文件最大值
                val maxSizeStr = "您只能选取小于${maxSize}M的文件"
                val hint2 = "您最多可以选取" + (10 - 1) + "个文件"

                val maxLength = 3 //可以选择的最多文件数量
                val maxLengthStr = "亲，最多选${maxLength}个！"

                val boxStyle = 1

                //设置是否需要进入文件长按操作
                val needLongClick = true
                //设置只有文件需要长按操作
                val onlyFileHasLongClick = true
                //长按时的布局标题
                val longClickOperateTitles = null

                //设置是只选择文件夹，还是只选择文件
                val isOnlyFolder = false
                val onlyFile = false

                val authority = AppUtils.getAppPackageName() + ".fileprovider"

                val configuration = ZFileConfiguration()

                configuration.setFilePath(null)
                        .setQwData(qwData)
                        .setResources(resources)
                        .setShowHiddenFile(false)
                        .setSortordBy(4096)
                        .setSortord(8193)
                        .setFileFilterArray(null)
                        .setMaxSize(maxSize)
                        .setMaxSizeStr(maxSizeStr)
                        .setMaxLength(maxLength)
                        .setMaxLengthStr(maxLengthStr)
                        .setBoxStyle(boxStyle)
                        .setNeedLongClick(needLongClick)
                        .setOnlyFileHasLongClick(onlyFileHasLongClick)
                        .setLongClickOperateTitles(longClickOperateTitles)
                        .setOnlyFolder(isOnlyFolder)
                        .setOnlyFile(onlyFile)
                        .setAuthority(authority)
                        .setShowSelectedCountHint(false)
                        .setTitleGravity(0)
                        .setKeepDuplicate(false)//保留重复的
                        .setNeedLazy(true)//设置需要优化
                        .setShowBackIcon(true)//设置显示回退按钮
                        .setNeedTwiceClick(true)
                        .setShowLog(true)

                ZFileManager.instance
                        .setSelectCallback(FileSelectCallback())
                        .setConfiguration(configuration)
                        .setCancelCallback(FileCancelCallback())
                isInitedFileConfig = true
            }

            // The Activity is checked only after configuration, so a null Activity still
            // configures ZFileManager.
            if (mActivity == null) return@runInUIThread

            var type = ""
            var folderName: String
            var folderPath = ""
            var filePath = ""
            // mediaType and folder_name are read first. If either is missing, the outer catch sets
            // folderName to "" while type keeps whatever was read, which stays empty when
            // mediaType itself is missing. folder_path and file_path are optional, but a missing
            // folder_path also skips reading file_path.
            try {
                type = jsonObject.getString("mediaType")
                folderName = jsonObject.getString("folder_name")
                try {
                    folderPath = jsonObject.getString("folder_path")
                    filePath = jsonObject.getString("file_path")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                folderName = ""
            }

            // An empty type shows a toast and stops.
            if (TextUtils.isEmpty(type)) {
                ToastUtils.showShort("type为空")
                return@runInUIThread
            }
            // Each mediaType opens its own screen, and a type matching no branch does nothing.
            when (type) {
                "videos", "all_documents" -> {
                    val intent = Intent(mActivity, MimeTypesActivity::class.java)
                    intent.putExtra("show_mimetype", type)
                    mActivity?.startActivity(intent)
                }
                "images" -> {
                    ImageFolderActivity.start(mActivity!!)
                }
                "image_folder" -> {
                    // The Activity class comes from TrackingManager's config and receives
                    // folder_name and folder_path, with the mime type fixed to images.
                    val intent = Intent(mActivity, TrackingManager.getInstance().config.imageFolderActivity)
                    intent.putExtra("show_mimetype", "images")
                    intent.putExtra("folder_name", folderName)
                    intent.putExtra("folder_path", folderPath)
                    mActivity?.startActivity(intent)

                }
                "APK" -> {
                    // Hands the file named by file_path to the install helper.
                    com.xm.ark.base.utils.device.AppUtils.gotoInstall(mActivity, File(filePath))
                }
                "audio" -> {
                    mActivity?.startActivity(Intent(mActivity, AudioListActivity::class.java))
                }
            }
        }

    }

    /**
     * 打开最近文件页
     */
    @JavascriptInterface
    fun recentFiles(jsonObject: JSONObject?, handler: CompletionHandler?) {
        ThreadUtils.runInUIThread {
            if (mActivity == null) return@runInUIThread
            // The target Activity class comes from TrackingManager's config. The handler is not
            // used.
            mActivity!!.startActivity(Intent(mActivity, TrackingManager.getInstance().config.recentFileActivity))
        }
    }

    /**
     * 开始扫描
     */
    @JavascriptInterface
    fun startScan(jsonObject: JSONObject?, handler: CompletionHandler?) {
        // StartScanCallback receives the handler and this interface, so scan results reach the
        // page through it. startScan is given the application context, null and false.
        CleanEngine.getInstance().startScan(CommonApp.getInstance().getApplication(), StartScanCallback(handler, this), null, false)
    }


    /**
     * 下单购买商品
     */
    @JavascriptInterface
    fun orderWithCommodity(jsonObject: JSONObject, handler: CompletionHandler) {
        // With no Activity the page gets no answer.
        if (mActivity == null) {
            return
        }
        try {
            val config = FunctionInnerBuy.OrderConfig()
            // num, commodityId and payMode are all required. A missing one throws a JSONException,
            // which is logged, and the page gets nothing.
            val num = jsonObject.getInt("num")
            val commodityId = jsonObject.getString("commodityId")
            val payMode = jsonObject.getInt("payMode")
            when (payMode) {
                // payMode 1 checks DateHelper.isWechatInstalled and payMode 2 checks a fixed
                // package. If the check fails, an install-prompt Activity opens instead of the
                // order, with no reply. Any other payMode goes straight to ordering.
                1 ->
                    //微信充值
                    if (mActivity != null && !DateHelper.isWechatInstalled(CommonApp.getInstance().getApplication())) {
                        mActivity?.startActivity(Intent(mActivity, NoInstallWechatActivity::class.java))
                        return
                    }
                2 ->
                    //支付宝充值
                    if (mActivity != null && !DateHelper.isAppInstalled(DateHelper.getAppContext(), "com.eg.android.AlipayGphone")) {
                        mActivity?.startActivity(Intent(mActivity, NoInstallZFBActivity::class.java))
                        return
                    }
                else -> {
                }
            }
            config.commodityNum = num
            config.commodityID = commodityId
            // The order goes through DeviceInfoHelper with the Activity and payMode. On success, a
            // buyer who was not yet VIP gets KEY_OPEN_VIP_TIME stored, auto-clean is started,
            // isVip is set, and the page receives {"code":200,"data":result,"message":...}
            // serialized by Gson.
            DeviceInfoHelper.getInstance().orderWithCommodity(mActivity, payMode, config, { result: FunctionInnerBuy.OrderResult ->
                if (VipDialogViewModel.isVip) {
                    LogUtils.d("充值----vip续费")
                }else{
                    LogUtils.d("充值----充值vip")
                    SpHelper.Table("sp_table_config").putLong("KEY_OPEN_VIP_TIME", System.currentTimeMillis())
                    AutoCleanManager.startAutoClean()
                }
                AutoCleanManager.startAutoClean()
                VipDialogViewModel.isVip = true
                val data = CommonData<FunctionInnerBuy.OrderResult>()
                data.code = 200
                data.data = result
                data.message = "成功"
                handler.complete(Gson().toJson(data))
            }, { data: CommonResp ->
                val data1 = CommonData<CommonResp>()
                // On failure the reply has code 0, the CommonResp as its data, and the library's
                // message also shown as a toast.
                data1.code = 0
                data1.data = data
                data1.message = "失败"
                handler.complete(Gson().toJson(data1))
                ToastUtils.showShort(data.message)
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 打开支付成功界面
     */
    @JavascriptInterface
    fun jumpVipPaySuccess(jsonObject: JSONObject?, handler: CompletionHandler?) {
        if (mActivity != null) {
            val intent = Intent(mActivity, PaySuccessActivity::class.java)
            // Opens PaySuccessActivity when an Activity is attached, with no reply.
            mActivity?.startActivity(intent)
        }
    }

    /**
     * 支付宝订阅
     */
    @JavascriptInterface
    fun subscribeCommodityByAlipay(jsonObject: JSONObject, handler: CompletionHandler) {
        if (mActivity == null) {
            return
        }
        // Checks that the fixed package is installed. If not, NoInstallZFBActivity opens and the
        // page gets no answer.
        if (mActivity != null && !DateHelper.isAppInstalled(DateHelper.getAppContext(), "com.eg.android.AlipayGphone")) {
            mActivity?.startActivity(Intent(mActivity, NoInstallZFBActivity::class.java))
            return
        }
        try {
            val config = FunctionInnerBuy.OrderConfig()
            val num = jsonObject.getInt("num")
            val commodityId = jsonObject.getString("commodityId")
            config.commodityNum = num
            config.commodityID = commodityId
            // Uses the subscription call, with no Activity or payMode. The success and failure
            // replies have the same shape as in orderWithCommodity.
            DeviceInfoHelper.getInstance().subscribeCommodityByAlipay(config, { result: FunctionInnerBuy.OrderResult ->
                if (VipDialogViewModel.isVip) {
                    LogUtils.d("充值----vip续费")
                }else{
                    LogUtils.d("充值----充值vip")
                    SpHelper.Table("sp_table_config").putLong("KEY_OPEN_VIP_TIME", System.currentTimeMillis())
                    AutoCleanManager.startAutoClean()
                }
                AutoCleanManager.startAutoClean()
                VipDialogViewModel.isVip = true
                val data = CommonData<FunctionInnerBuy.OrderResult>()
                data.code = 200
                data.data = result
                data.message = "成功"
                handler.complete(Gson().toJson(data))
            }, { data: CommonResp ->
                val data1 = CommonData<CommonResp>()
                data1.code = 0
                data1.data = data
                data1.message = "失败"
                handler.complete(Gson().toJson(data1))
                ToastUtils.showShort(data.message)
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun wechartPay(jsonObject: JSONObject, handler: CompletionHandler) {
        if (mActivity == null) {
            return
        }
        // If isWechatInstalled fails, NoInstallWechatActivity opens instead, with no reply.
        if (mActivity != null && !DateHelper.isWechatInstalled(CommonApp.getInstance().getApplication())) {
            mActivity?.startActivity(Intent(mActivity, NoInstallWechatActivity::class.java))
            return
        }
        try {
            val config = FunctionInnerBuy.OrderConfig()
            val num = jsonObject.getInt("num")
            val commodityId = jsonObject.getString("commodityId")
            config.commodityNum = num
            config.commodityID = commodityId
            // Uses the orderWithCommodity overload without Activity or payMode. The success reply
            // matches the other purchase methods.
            DeviceInfoHelper.getInstance().orderWithCommodity(config, { result: FunctionInnerBuy.OrderResult ->
                if (VipDialogViewModel.isVip) {
                    LogUtils.d("充值----vip续费")
                }else{
                    LogUtils.d("充值----充值vip")
                    SpHelper.Table("sp_table_config").putLong("KEY_OPEN_VIP_TIME", System.currentTimeMillis())
                    AutoCleanManager.startAutoClean()
                }
                AutoCleanManager.startAutoClean()
                VipDialogViewModel.isVip = true
                val data = CommonData<FunctionInnerBuy.OrderResult>()
                data.code = 200
                data.data = result
                data.message = "成功"
                handler.complete(Gson().toJson(data))
            }, { data: CommonResp ->
                val data1 = CommonData<CommonResp>()
                data1.code = 0
                // Unlike the other purchase methods, the failure reply here carries null data and
                // only the toast shows the library's message.
                data1.data = null
                data1.message = "失败"
                handler.complete(Gson().toJson(data1))
                ToastUtils.showShort(data.message)
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取商品列表
     */
    @JavascriptInterface
    fun queryCommodityList(jsonObject: JSONObject?, handler: CompletionHandler) {
        ThreadUtils.runInUIThread {

            // When offline it shows a toast and returns without completing the handler.
            if (!NetUtil.isNetworkConnected(CommonApp.getInstance().getContext())) {
                ToastUtils.showShort("请检查网络")
                return@runInUIThread
            }
            DeviceInfoHelper.getInstance().queryCommodityList({ array: JSONArray ->
                val data = CommonData<JSONArray>()
                // On success the JSONArray is wrapped in CommonData with code 200 and serialized
                // by Gson.
                data.code = 200
                data.data = array
                data.message = "成功"
                handler.complete(Gson().toJson(data))
            }, { data: CommonResp ->
                if (!TextUtils.isEmpty(data.message)) {
                    // A failure toasts only a non-empty message, then replies with code 0, null
                    // data and that message.
                    ToastUtils.showShort(data.message)
                }
                val data1 = CommonData<JSONArray>()
                data1.code = 0
                data1.data = null
                data1.message = data.message
                handler.complete(Gson().toJson(data1))
            })
        }

    }

    /**
     * 展示toast
     */
    @JavascriptInterface
    fun showToast(jsonObject: JSONObject, handler: CompletionHandler?) {
        val toastText = jsonObject.optString("toastText")
        // Shows the page's "toastText" as a short toast and never completes the handler.
        ToastUtils.showShort(toastText)
    }
}
