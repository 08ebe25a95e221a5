/*
 * Small helpers for open-platform resources.
 */
package com.ss.android.lark.openplatform.common.util;

import java.util.Collection;

/**
 * A null collection counts as empty, so callers need no separate null check first.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
