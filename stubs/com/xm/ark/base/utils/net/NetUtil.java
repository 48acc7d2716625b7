// Stand-in for the ad SDK's (com.xm.ark) NetUtil: whether a network is connected (through utilcode).
package com.xm.ark.base.utils.net;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetUtil {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected();
    }
}
