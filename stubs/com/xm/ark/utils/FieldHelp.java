// Stands in for the maker SDK's reflection helper: reads a declared field of a class from an object.
package com.xm.ark.utils;

import java.lang.reflect.Field;

public class FieldHelp {
    public static Object getField(Object target, Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
