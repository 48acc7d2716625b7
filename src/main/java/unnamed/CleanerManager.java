/*
 * Lazily creates one shared JunkScanController. The context argument is not read, and synchronized
 * stops concurrent first calls from creating two controllers.
 */
package unnamed;

import android.content.Context;

public class CleanerManager {
    private static JunkScanController controller;

    public static synchronized JunkScanController getInstance(Context context) {
        if (controller == null) {
            controller = new JunkScanController();
        }
        return controller;
    }
}
