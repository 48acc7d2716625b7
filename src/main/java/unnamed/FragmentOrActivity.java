/*
 * Holds one Activity in a final public field and has no other behavior.
 */
package unnamed;

import android.app.Activity;

/**
 * 打开文件列表的页面
 */
public final class FragmentOrActivity {

    public final Activity activity;

    public FragmentOrActivity(Activity activity) {
        this.activity = activity;
    }
}
