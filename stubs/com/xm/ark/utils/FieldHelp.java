// Stand-in for the ad SDK's (com.xm.ark) FieldHelp: reads a declared field by name through reflection.
package com.xm.ark.utils;

import java.lang.reflect.Field;

public class FieldHelp {

    public static Object getField(Object target, Class<?> cls, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
