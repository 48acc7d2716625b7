// Stand-in for the ad SDK's (com.xm.ark) ModuleService: the registry of its module services. No sign-in runs here,
// so the user service knows no WeChat user unless one is registered in its place (tests).
package com.xm.ark.base.services;

import java.util.HashMap;
import java.util.Map;

public class ModuleService {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        registerService(IUserService.class, () -> null);
    }

    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }

    public static <T> void registerService(Class<T> serviceClass, T service) {
        services.put(serviceClass, service);
    }
}
