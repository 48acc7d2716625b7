/*
 * Times scans by type: start stores the elapsed-realtime clock under the type, and end removes it
 * and logs the milliseconds passed.
 */
package unnamed;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logs how long each scan type takes.
 */
public class ScanTracker {
    private static final ScanTracker INSTANCE = new ScanTracker();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static ScanTracker getInstance() {
        return INSTANCE;
    }

    public void start(String type) {
        starts.put(type, SystemClock.elapsedRealtime());
    }

    public void end(String type) {
        // Because the entry is removed, each start is logged once, and an end without a start logs
        // nothing.
        Long start = starts.remove(type);
        if (start != null) {
            LogUtils.i("ScanTracker " + type + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
