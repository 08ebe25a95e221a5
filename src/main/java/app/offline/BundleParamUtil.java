/*
 * Reads page parameters from a Bundle, accepting numbers written as strings; a missing or
 * unreadable value gives the default.
 */
package app.offline;

import android.os.Bundle;

/**
 * Reads Bundle values loosely: hasKey guards every lookup against a null bundle or key, and each
 * getter falls back to its default when the key is absent or its value is null. getInt and
 * getDouble use a stored Number directly, or else parse the value's trimmed text, so " 42 " stored
 * as a string reads as 42.
 */
public final class BundleParamUtil {
    private BundleParamUtil() {
    }

    public static boolean hasKey(Bundle bundle, String key) {
        return bundle != null && key != null && bundle.containsKey(key);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        Object value = hasKey(bundle, key) ? bundle.get(key) : null;
        return value == null ? defaultValue : value.toString();
    }

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        Object value = hasKey(bundle, key) ? bundle.get(key) : null;
        if (value instanceof Number) {
            // A stored Long or Double is narrowed, so 3.9 becomes 3.
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double getDouble(Bundle bundle, String key, double defaultValue) {
        Object value = hasKey(bundle, key) ? bundle.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? defaultValue : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
