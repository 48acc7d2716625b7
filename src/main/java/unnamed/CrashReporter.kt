/*
 * Handles a reported crash. handleCrash first stores the crash text, restart intent and crash
 * folder in shared fields, which the other methods here read afterwards. It then either restarts
 * into a crash screen, or prunes today's crash files, restarts with the given intent and tracks an
 * analytics event. When today's crash files reach maxCount, an alert message is posted and those
 * files are deleted.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xmiles.crash.CrashActivity
import com.xmiles.crash.ReStartManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

object CrashReporter {
    private var crashInfo: String = ""
    private var crashIntent: Intent? = null
    private var crashDir: String = ""
    fun handleCrash(mContext: Context, mInfo: String, mIntent: Intent?) {
        val maxCount = 10
        // Empty crash text returns before any field changes, so nothing is restarted or tracked.
        if (TextUtils.isEmpty(mInfo)) {
            return
        }
        // Uses the external files directory only when the SD card is reported enabled and that
        // directory exists; otherwise it uses internal storage. Either way the path ends in a
        // crash folder plus a separator.
        crashDir = if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
            "${Utils.getApp().getExternalFilesDir(null).toString()}${PathProvider.separator()}crash${PathProvider.separator()}"
        } else {
            "${Utils.getApp().filesDir.toString()}${PathProvider.separator()}crash${PathProvider.separator()}"
        }
        crashInfo = mInfo
        crashIntent = mIntent

        if (AppState.isCrashActivityEnabled()) {
            startCrashActivity(mContext)
        } else {
            var files = AppConfig.listCrashFiles(crashDir)
            if (files == null || files.isEmpty()) {
                // no crash files to prune
            } else {
                val todayDate = SimpleDateFormat("yyyy_MM_dd").format(Date())
                var todayFiles = filterFilesByDate(files, todayDate)
                // With maxCount 10, a tenth file carrying today's yyyy_MM_dd suffix triggers the
                // alert; with fewer files, nothing is deleted.
                if (todayFiles.size >= maxCount) {
                    sendCrashAlert()
                    // The list is read again after the alert, and only files ending with today's
                    // date are deleted, so earlier days' files are kept.
                    files = AppConfig.listCrashFiles(crashDir)
                    if (files == null || files.isEmpty()) {
                        // nothing left to delete
                    } else {
                        val todayDate = SimpleDateFormat("yyyy_MM_dd").format(Date())
                        var todayFiles = filterFilesByDate(files, todayDate)
                        for (i in 0 until todayFiles.size) {
                            todayFiles[i].delete()
                        }
                    }
                }
            }

            // 重启App
            val topActivity = ActivityUtils.getTopActivity()
            restartApp(topActivity, crashIntent)

            val crashTime = System.currentTimeMillis()
            val lastCrashTime = PrefsStore.getLong("key_crash_info")
            // Tracking is throttled to one event per 120000 ms. For example, a crash 90 s after
            // the last tracked one gives 90000 < 120000, so it is neither tracked nor recorded,
            // and the window still runs from the earlier crash.
            if (crashTime - lastCrashTime < 120000L) {
                // too soon after the last tracked crash
            } else {
                PrefsStore.putLong("key_crash_info", crashTime)
                trackCrashEvent()
            }
        }
    }

    private fun trackCrashEvent() {
        val list = AppConfig.toKeyValueList(
            "activity_type",AppConfig.instance.productNumber,
            "position_name", "发生崩溃",
            "action_name", crashInfo ?: ""
        ) as ArrayList<Any?>
        // Pads an odd-length list so that each key at an even index has a value at the next index
        // for the pairing loop.
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val data = JSONObject()
            for (i in 0 until list.size step 2) {
                data.put(list[i].toString(), list[i + 1])
            }
            SensorsDataAPI.sharedInstance().track("app_activity", data)
        } catch (e: Exception) {
        }
    }

    /**
     * Matches by name suffix, so a name with an extension after the date does not match.
     */
    fun filterFilesByDate(files: List<File>, todayDate: String): List<File> {
        val todayFiles = ArrayList<File>()
        for (i in 0 until files.size) {
            if (files[i].name.endsWith(todayDate)) {
                todayFiles.add(files[i])
            }
        }
        return todayFiles
    }

    /**
     * Passes the crash text to CrashActivity and restarts into it; the intent given to handleCrash
     * is not used on this path.
     */
    fun startCrashActivity(mContext: Context) {
        val intent = Intent(mContext, CrashActivity::class.java)
        intent.putExtra("crashInfo", crashInfo)
        restartApp(mContext, intent)
    }

    /**
     *调用ReStartManager重启App
     *
     * @param context    上下文
     * @param crashIntent 重启时启动的Intent
     */
    private fun restartApp(context: Context?, crashIntent: Intent?) {
        if (crashIntent != null) {
            ReStartManager.restart(context, crashIntent)
        }
    }

    /**
     * Builds a text message holding the product number and crash text, with an empty mention list
     * and mention-all set to false, then posts its JSON string.
     */
    private fun sendCrashAlert() {
        val content = StringBuilder("产品号").append(AppConfig.instance.productNumber).append(
            "发生了崩溃：崩溃信息如下：\n").append(crashInfo).toString()
        val atMobiles: Array<String> = arrayOf()
        var msg: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
        val text: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
        val at: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
        text.put("content", content)
        at.put("atMobiles", atMobiles)
        at.put("isAtAll", false)
        msg.put("msgtype", "text")
        msg.put("text", text)
        msg.put("at", at)
        AppConfig.postAlert(msg.toString())
    }
}
