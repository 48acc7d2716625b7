// Stand-in for ARouter (its route tables come from a Gradle plugin): init reads the routes from the
// @Route classes the manifest names: its activities and the providers in meta-data "arouter.providers".
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {

    private static final ARouter instance = new ARouter();
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<Class<?>, Object> providers = new HashMap<>();
    private static Application app;

    public static ARouter getInstance() {
        return instance;
    }

    public static void init(Application application) {
        app = application;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            List<String> names = new ArrayList<>();
            for (ActivityInfo activity : info.activities) {
                names.add(activity.name);
            }
            Bundle meta = info.applicationInfo.metaData;
            if (meta != null && meta.getString("arouter.providers") != null) {
                names.addAll(Arrays.asList(meta.getString("arouter.providers").split(",")));
            }
            for (String name : names) {
                Class<?> type = Class.forName(name.trim(), false, application.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), type);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Only the path is kept; ARouter also fills a route's declared parameters from the query.
     */
    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }

    /** 实现 service 的服务，没有时为 null */
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> type : routes.values()) {
            if (IProvider.class.isAssignableFrom(type) && service.isAssignableFrom(type)) {
                return service.cast(provider(type, app));
            }
        }
        return null;
    }

    /** 找到 target 的 $$ARouter$$Autowired 类时，用它填 @Autowired 字段 */
    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException ignored) {
            // 没有要注入的字段
        }
    }

    public Object open(String path, Bundle extras, Context context) {
        Class<?> type = routes.get(path);
        Context from = context != null ? context : app;
        if (type == null) {
            // ARouter would also call a callback's onLost or a DegradeService here.
            return null;
        }
        if (Activity.class.isAssignableFrom(type)) {
            Intent intent = new Intent(from, type).putExtras(extras);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return null;
        }
        // Any route that is not an activity is made a provider; for a Fragment route, ARouter
        // instead returns a new fragment with the extras as its arguments.
        return provider(type, from);
    }

    private static synchronized Object provider(Class<?> type, Context context) {
        Object provider = providers.get(type);
        if (provider == null) {
            try {
                provider = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ((IProvider) provider).init(context);
            providers.put(type, provider);
        }
        return provider;
    }
}
