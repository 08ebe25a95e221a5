/*
 * Fills a named ICU argument ({name}) of a message pattern.
 */
package com.larksuite.framework.utils;

public final class ICUUtils {
    private ICUUtils() {
    }

    public static String icuFormat(String pattern, String name, Object value) {
        return pattern == null ? null : pattern.replace("{" + name + "}", String.valueOf(value));
    }
}
