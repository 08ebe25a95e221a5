/*
 * Where a loaded image came from.
 */
package com.ss.android.lark.image.api;

public enum DataSource {
    LOCAL, REMOTE, MEMORY_CACHE
}
