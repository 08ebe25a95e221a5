/*
 * How one folder's list is filtered and sorted: the folder token, the FilterType number and the
 * sort key (SORT_BY_TITLE or SORT_BY_MODIFY_TIME, newest first).
 */
package com.bytedance.ee.bear.list.cache;

public class FolderSortStrategy {
    public static final int SORT_BY_MODIFY_TIME = 0;
    public static final int SORT_BY_TITLE = 1;

    private final String token;
    private final int filterType;
    private final int sortType;

    public FolderSortStrategy(String token, int filterType, int sortType) {
        this.token = token;
        this.filterType = filterType;
        this.sortType = sortType;
    }

    public String getToken() {
        return token;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSortType() {
        return sortType;
    }
}
