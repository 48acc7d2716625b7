// Stand-in for the maker's crash library (com.xmiles.crash): restarts the app with an intent.
package com.xmiles.crash;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class ReStartManager {

    /** Starts the intent as a new task, then finishes the app's open activities. */
    public static void restart(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        (context != null ? context : Utils.getApp()).startActivity(intent);
        ActivityUtils.finishAllActivities();
    }
}
