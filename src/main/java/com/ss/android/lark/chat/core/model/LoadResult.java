/*
 * Result of a list load: the items and whether more remain.
 */
package com.ss.android.lark.chat.core.model;

import java.util.List;

public class LoadResult<T> {
    private final List<T> items;
    private final boolean hasMore;

    public LoadResult(List<T> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
