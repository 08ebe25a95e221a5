/*
 * Hears one member search: its start, its results and its error, each with the search key.
 */
package membersearch;

import com.larksuite.framework.callback.Entity.ErrorResult;

public interface SearchCallback<T> {
    void onSearchStart(String key);

    void onSearchResult(T result, String key);

    void onSearchError(String key, ErrorResult errorResult);
}
