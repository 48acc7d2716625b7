package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;
import com.lorvaria.cleaner.module.home.junkclean.bean.ScanFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Collects the junk-clean page's scan by type. Its JunkScanHandler records each type's results;
 * the page's handler gets each item (10004), each finished type (10005, obj the type) and the
 * end of the scan (10006) once every type is in.
 */
public class JunkCleanManager {
    public static final int MSG_TYPE_SCANNED = 10005;
    public static final int MSG_SCAN_FINISHED = 10006;

    public final Context context;
    public final Handler handler;
    public final HashMap<IJunkType, ScanFileBean> scanResults = new HashMap<>();
    private final List<IJunkType> scanningTypes = new ArrayList<>(Arrays.asList(IJunkType.values()));
    private final Handler pageHandler;

    public JunkCleanManager(Context context, Handler pageHandler) {
        this.context = context;
        this.pageHandler = pageHandler;
        this.handler = new JunkScanHandler(this, Looper.getMainLooper());
    }

    public List<IJunkType> getScanningTypes() {
        return scanningTypes;
    }

    public void onTypeScanned(IJunkType type, ArrayList<JunkCleanInfo> items,
                              HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> details) {
        pageHandler.obtainMessage(MSG_TYPE_SCANNED, type).sendToTarget();
    }

    public void checkScanFinished() {
        if (scanningTypes.isEmpty()) {
            pageHandler.sendEmptyMessage(MSG_SCAN_FINISHED);
        }
    }

    /** Reads a detail item's size again from its file. */
    public void updateFileSize(JunkCleanInfo info) {
        if (info.getPath() != null) {
            info.setFileSize(new File(info.getPath()).length());
        }
    }

    public void sendUpdateMessage(Message message) {
        pageHandler.sendMessage(message);
    }
}
