/*
 * Declares conversions from sort values and strings into FolderSortStrategy objects, and from
 * strategies back to numeric codes.
 */
package app.document.list;

import com.bytedance.ee.bear.list.cache.FolderSortStrategy;

public interface FolderSortResolver
{
    int mapSortIndex(int value);

    long getStrategyCode(FolderSortStrategy strategy);

    FolderSortStrategy parseStrategy(String value);
}
