// Stand-in for ARouter's Postcard: a route's path and extras, opened by navigation().
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** 页面：打开它（没有页面上下文时用新任务）；服务：返回它的实例；没有这个路由时为 null */
    public Object navigation(Context context) {
        // No interceptors run here; ARouter first passes routes that are not on the green channel
        // through them.
        return ARouter.getInstance().open(path, extras, context);
    }
}
