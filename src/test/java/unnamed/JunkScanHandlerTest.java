/*
 * Feeds two scan results into JunkCleanManager's handler and checks how they become JunkCleanInfo
 * entries in scanResults and which messages reach the page handler. The page handler passed to the
 * constructor records every message code and, for messages that carry one, the item's package name
 * and checked state. The registry entry for 20401 is placed by hand so the test can see the
 * manager drop its listener once that result arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.module.home.junkclean.IJunkType;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class JunkScanHandlerTest {

    @Test
    public void turnsScanResultsIntoJunkItemsAndFinishesOnceAllTypesAreIn() {
        List<Integer> page = new ArrayList<>();
        Set<String> items = new TreeSet<>();
        JunkCleanManager manager = new JunkCleanManager(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                JunkCleanInfo info = (JunkCleanInfo) msg.getData().getSerializable("result_ItemInfo");
                page.add(msg.what);
                if (info != null) items.add(info.getPackageName() + "=" + info.isChoosed());
            }
        });
        ArrayList<WeakReference<Handler>> listeners = new ArrayList<>();
        listeners.add(new WeakReference<>(manager.handler));
        // Registers the manager's handler as the only listener for 20401 on the shared
        // CleanerManager registry.
        CleanerManager.getInstance(manager.context).registry.handlers.put(20401, listeners);

        manager.handler.obtainMessage(20401, new ArrayList<>(Arrays.asList(new UninstallJunkInfo("旧应用", "/sdcard/old", 10)))).sendToTarget();
        manager.handler.obtainMessage(30102, new ArrayList<>(Arrays.asList(
                new BoostAppInfo("com.demo.app", "应用", 100, false),
                new BoostAppInfo("com.demo.sys", "系统", 200, true),
                new BoostAppInfo("android.process.media", "媒体", 300, true),
                new BoostAppInfo("com.demo.player", "播放器", 400, false)))).sendToTarget();
        // Idling runs both posted messages and every message they send on to the page handler.
        shadowOf(Looper.getMainLooper()).idle();

        // The uninstall residue becomes a checked APK_FILE item.
        JunkCleanInfo residue = manager.scanResults.get(IJunkType.APK_FILE).getItemList().get(0);
        assertTrue(residue.isChoosed() && residue.getType() == IJunkType.APK_FILE);
        // Handling the 20401 result empties its listener list.
        assertTrue(listeners.isEmpty());
        // android.* and player apps are left out, system apps unchecked; the end comes once, last
        assertEquals(2, manager.scanResults.get(IJunkType.MEMORY).getItemList().size());
        assertEquals(new TreeSet<>(Arrays.asList("com.demo.app=true", "com.demo.sys=false")), items);
        // Each kept app sends one 10004 message with its item, and the finish message comes last
        // and only once, after the second scanned notice.
        assertEquals(Arrays.asList(JunkCleanManager.MSG_TYPE_SCANNED, 10004, 10004,
                JunkCleanManager.MSG_TYPE_SCANNED, JunkCleanManager.MSG_SCAN_FINISHED), page);
    }
}
