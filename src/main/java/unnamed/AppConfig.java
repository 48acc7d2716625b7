/*
 * Holds app-wide settings in one eagerly created instance, alongside unrelated static helpers. The
 * product fields are plain mutable fields, read through instance, get(), getInstance() or
 * getPrdId(). The static helpers list crash files, box key-value pairs, POST a crash alert, pass
 * file picker results to a builder, and show toasts.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.zp.z_file.content.ZFileBean;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 应用配置
 */
public class AppConfig {

    public static final AppConfig instance = new AppConfig();

    // 产品号
    public String productNumber = "1001";

    // 渠道、子渠道、产品名、产品类型、网络环境（0 正式）
    public String channel = "official";
    public String subChannel = "";
    public String productName = "清理大师";
    public int productType = 0;
    public int netMode = 0;

    // 通知栏小图标
    public int smallIcon = R.drawable.ic_notify_small;

    // 调试模式
    public static boolean isDebug;

    // 问过存储权限
    public static final String permissionAskedKey = "permission_asked";

    // 网页给的会员价格和打折时间
    public static final String vipPriceKey = "vip_price_cache";

    /**
     * 崩溃目录下的文件，目录不存在时为 null
     */
    public static List<File> listCrashFiles(String dir) {
        File[] files = new File(dir).listFiles();
        // listFiles returns null when the path is missing or is not a directory, so callers have
        // to check for null rather than for an empty list.
        return files == null ? null : Arrays.asList(files);
    }

    /**
     * 依次排列的键和值
     */
    public static List<Object> toKeyValueList(Object... keyValues) {
        // The pairs are copied into an ArrayList so the result can grow; Arrays.asList alone gives
        // a fixed-size list.
        return new ArrayList<>(Arrays.asList(keyValues));
    }

    /**
     * 把告警 JSON POST 到告警地址（crash_alert_url），在子线程发送并等它结束
     */
    public static void postAlert(String json) {
        String address = Utils.getApp().getString(R.string.crash_alert_url);
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode sends the request and waits for the reply; the returned code
                // itself is not used.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException ignored) {
            }
        });
        thread.start();
        try {
            // join makes the call synchronous. The calling thread waits until the POST finishes or
            // times out, after about 5 s to connect plus 5 s to read. An interrupt ends the wait
            // early.
            thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * 文件选择的结果交给 callback（取消时为 null）
     */
    public static void configure(ZFileBuilder builder, Function1<? super List<ZFileBean>, Unit> callback) {
        builder.resultCallback = callback;
    }

    /**
     * 弹出提示；mask 是默认参数的掩码，不用
     */
    public static void showToast(Context context, String text, int duration, int mask) {
        Toast.makeText(context, text, duration).show();
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static AppConfig get() {
        return instance;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getPrdId() {
        return productNumber;
    }
}
