/*
 * Null-safe collection checks.
 */
package com.larksuite.framework.utils;

import java.util.Collection;

/**
 * Treats a null collection like an empty one, so callers can skip the null check before asking
 * about contents.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
