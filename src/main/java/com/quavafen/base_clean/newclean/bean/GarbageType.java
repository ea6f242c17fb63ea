/*
 * Lists the kinds of cleanable item, with TYPE_OTHER as the fallback of the name lookup.
 */
package com.quavafen.base_clean.newclean.bean;

/** Kind of a cleanable item. */
public enum GarbageType {
    TYPE_OTHER, TYPE_APK, TYPE_APK_INSTALLED, TYPE_APK_UNINSTALLED, TYPE_MEMORY;

    /** The type whose name matches (any case), or TYPE_OTHER for null or an unknown name. */
    public static GarbageType getTypeByString(String name) {
        for (GarbageType type : values()) {
            // The whole constant name must match: "type_apk" gives TYPE_APK, but "apk" does not.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return TYPE_OTHER;
    }
}
