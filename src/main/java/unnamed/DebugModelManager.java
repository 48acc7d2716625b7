/*
 * Keeps one process-wide registry of debug models, created lazily under a lock on the first
 * getInstance call. Models are held in the order they were added, and getDebugModels hands out the
 * list itself, so changes made through that list change the registry.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试模块的登记处：建好的模块登记在这里，首页按它列出，第二页按 tag 找回
 */
public class DebugModelManager {

    private static DebugModelManager instance;

    private final List<DebugModel> debugModels = new ArrayList<>();

    public static synchronized DebugModelManager getInstance(Context context) {
        if (instance == null) {
            instance = new DebugModelManager();
        }
        return instance;
    }

    public void addDebugModel(DebugModel debugModel) {
        debugModels.add(debugModel);
    }

    public List<DebugModel> getDebugModels() {
        return debugModels;
    }

    /**
     * Linear scan that returns the first model with an equal tag, so with duplicate tags the
     * earliest added wins; returns null when none matches.
     */
    public DebugModel getDebugModel(long debugModelTag) {
        for (DebugModel debugModel : debugModels) {
            if (debugModel.getDebugModelTag() == debugModelTag) {
                return debugModel;
            }
        }
        return null;
    }
}
