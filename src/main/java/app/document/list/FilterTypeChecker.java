/*
 * Reports whether a sort strategy's filter type equals FilterType.WIKI; a null strategy yields
 * false.
 */
package app.document.list;

import com.bytedance.ee.bear.list.cache.FolderSortStrategy;
import com.bytedance.ee.bear.list.sort.FilterType;

public final class FilterTypeChecker 
{
    public static boolean isWikiFilter(ListFilterCallback callback, FolderSortStrategy filter) {
        return filter != null && filter.getFilterType() == FilterType.WIKI.getType();
    }
}
