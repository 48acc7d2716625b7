/*
 * Turns scan results posted to a looper into junk entries for a clean manager. Message 20401
 * carries uninstall junk that becomes selected APK-file entries. Message 30102 carries running
 * apps that become memory entries; some packages are filtered out, and each kept entry is pushed
 * to the manager as an update message. Each branch stores a ScanFileBean in the owner's results,
 * notifies the owner, removes the type from the scanning set and asks the owner to check whether
 * scanning is complete.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.module.home.junkclean.IJunkType;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;
import com.lorvaria.cleaner.module.home.junkclean.bean.ScanFileBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 垃圾扫描Handler，用于处理扫描到的垃圾信息
 */
public class JunkScanHandler extends Handler {

    /**
     * Manager that receives the results; its handler and context are also used for unregistering.
     */
    public final JunkCleanManager owner;

    public JunkScanHandler(JunkCleanManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        //处理扫描结果
        if (msg.what == 20401) {
            // A null list skips building results, but the handler is still unregistered below.
            List unsinstallJunkInfos = (ArrayList) msg.obj;
            if (unsinstallJunkInfos != null) {
                ArrayList<JunkCleanInfo> itemList = new ArrayList<>();
                HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> detailJunkFiles = new HashMap<>();
                for (UninstallJunkInfo unsinstallInfo : (ArrayList<UninstallJunkInfo>) unsinstallJunkInfos) {
                    JunkCleanInfo info = new JunkCleanInfo();
                    String name = unsinstallInfo.getName();
                    String path = unsinstallInfo.getPath();
                    long size = unsinstallInfo.getSize();
                    info.setName(name);
                    info.setPath(path);
                    info.setFileSize(size);
                    info.setIsChoosed(true);
                    info.setType(IJunkType.APK_FILE);
                    itemList.add(info);
                    // Each entry is a key in the detail map with a null value, so it has no child
                    // items.
                    detailJunkFiles.put(info, null);
                }
                ScanFileBean bean = new ScanFileBean();
                bean.setJunkType(IJunkType.APK_FILE);
                bean.setItemList(itemList);
                bean.setSecondItemList(detailJunkFiles);
                owner.scanResults.put(IJunkType.APK_FILE, bean);

                // Results are stored and reported first, then the type leaves the scanning set, so
                // checkScanFinished runs only after this type is no longer listed.
                owner.onTypeScanned(IJunkType.APK_FILE, itemList, detailJunkFiles);
                owner.getScanningTypes().remove(IJunkType.APK_FILE);
                owner.checkScanFinished();
            }

            Objects.requireNonNull(owner);
            Context context = owner.context;
            // The controller comes from CleanerManager using the owner's context. Its registry
            // holds lists of weak references to handlers, keyed by message code.
            JunkScanController controller = CleanerManager.getInstance(context);
            Handler handler = owner.handler;
            Objects.requireNonNull(controller);
            // 从 20401 的监听列表中移除当前 Handler
            if (handler != null) {
                HandlerRegistry registry = controller.registry;
                if (registry != null) {
                    // Locking the registry keeps other code synchronized on it from changing the
                    // list during removal.
                    synchronized (registry) {
                        SparseArray handlers = registry.handlers;
                        if (handlers != null) {
                            ArrayList references = (ArrayList) handlers.get(20401);
                            if (references != null) {
                                int index = references.size();
                                // Walking from the end keeps the unvisited indices valid when an
                                // element is removed.
                                while (--index >= 0) {
                                    WeakReference reference = (WeakReference) references.get(index);
                                    // Only references whose referent is the owner's handler are
                                    // removed. Null or cleared references and other handlers stay
                                    // in the list.
                                    if (reference == null || handler != reference.get()) {
                                        continue;
                                    }
                                    // remove(Object) drops the first element equal to this
                                    // reference, and WeakReference uses identity equality, so
                                    // exactly this element goes.
                                    references.remove(reference);
                                }
                            }
                        }
                    }
                }
            }
        } else if (msg.what == 30102) {
            List runningJunkInfos = (ArrayList) msg.obj;

            ArrayList<JunkCleanInfo> itemList = new ArrayList<>();
            HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> detailJunkFiles = new HashMap<>();

            Iterator runningInfos = runningJunkInfos.iterator();

            while (runningInfos.hasNext()) {

                BoostAppInfo info = (BoostAppInfo) runningInfos.next();
                JunkCleanInfo junkInfo = new JunkCleanInfo();
                junkInfo.setPackageName(info.getPackageName());
                // The entry's size is the app's memory size, not a file size.
                junkInfo.setFileSize(info.getMemorySize());
                junkInfo.setName(info.getAppName());

                boolean isSystem = info.isSystem;
                // System apps start unselected, and all other apps start selected.
                if (isSystem) {
                    junkInfo.setIsSystem(true);
                    junkInfo.setIsChoosed(false);
                } else {
                    junkInfo.setIsSystem(false);
                    junkInfo.setIsChoosed(true);
                }
                junkInfo.setType(IJunkType.MEMORY);

                itemList.add(junkInfo);
                detailJunkFiles.put(junkInfo, null);
            }

            Objects.requireNonNull(owner);

            // Filtering uses the map's key iterator so entries can be removed during iteration.
            // Each removal is mirrored in the item list.
            for (Iterator ite = detailJunkFiles.keySet().iterator() ; ite.hasNext();) {

                JunkCleanInfo info = (JunkCleanInfo) ite.next();

                String packageName = info.getPackageName();

                // For example, android.process.media is dropped for its prefix, and
                // com.foo.musicplayer is dropped because it contains player.
                if (packageName.startsWith("android.") || packageName.contains("player")) {
                    ite.remove();
                    itemList.remove(info);
                    continue;
                }
                List<JunkCleanInfo> runningAppList = detailJunkFiles.get(info);

                if (runningAppList != null && runningAppList.size() > 0) {
                    long size = 0;

                    Iterator it = runningAppList.iterator();

                    while (it.hasNext()) {
                        JunkCleanInfo aInfo = (JunkCleanInfo) it.next();
                        owner.updateFileSize(aInfo);
                        size += aInfo.getFileSize();
                    }
                    info.setFileSize(size);

                    if (size == 0) {
                        info.setIsChoosed(false);
                    }
                }

                if (runningAppList != null && runningAppList.size() > 0) {

                    long size = 0;

                    Iterator it = runningAppList.iterator();

                    while (it.hasNext()) {

                        JunkCleanInfo aInfo = (JunkCleanInfo) it.next();
                        owner.updateFileSize(aInfo);
                        size += aInfo.getFileSize();
                    }
                    info.setFileSize(size);

                    if (size == 0) {
                        info.setIsChoosed(false);
                    }

                }

                // Each kept entry is sent to the manager as a 10004 message. Its bundle holds the
                // type under fileType, the entry under result_ItemInfo and a null second item.
                // Messages follow the map's iteration order, not the list order.
                IJunkType junkType = info.getType();
                Message mg = new Message();

                Bundle bun = new Bundle();

                bun.putSerializable("fileType", junkType);

                bun.putSerializable("result_ItemInfo", info);
                bun.putSerializable("result_secondItemInfo", null);
                mg.what = 10004;
                mg.setData(bun);
                owner.sendUpdateMessage(mg);
            }

            // The bean holds the filtered list and map, so the stored results match the entries
            // sent above.
            ScanFileBean bean = new ScanFileBean();
            bean.setJunkType(IJunkType.MEMORY);
            bean.setItemList(itemList);
            bean.setSecondItemList(detailJunkFiles);

            owner.scanResults.put(IJunkType.MEMORY, bean);

            owner.onTypeScanned(IJunkType.MEMORY, itemList, detailJunkFiles);
            owner.getScanningTypes().remove(IJunkType.MEMORY);
            owner.checkScanFinished();
        }
    }
}
