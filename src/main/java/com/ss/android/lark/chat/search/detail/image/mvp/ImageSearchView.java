/*
 * Defines the contract for an in-chat image search screen: the view exposes display operations for
 * loading, empty, error, hint and result states, while its delegate supplies session, index and
 * query state and receives user events such as search, query changes, load more, retry and image
 * clicks.
 */
package com.ss.android.lark.chat.search.detail.image.mvp;

import android.view.View;

import com.larksuite.framework.mvp.IView;
import com.ss.android.lark.chat.entity.image.ImageSet;
import com.ss.android.lark.chat.search.detail.image.viewdata.ChatInsideSearchImageViewData;

import java.util.List;

public interface ImageSearchView extends IView<ImageSearchView.ImageSearchViewDelegate> {
    interface ImageSearchViewDelegate extends IViewDelegate {
        boolean canLoadMore();

        String getSessionId();

        int getCurrentIndex();

        String getSearchKey();

        void onRetryClick();

        String getLastQuery();

        /**
         * position is a boxed Integer, so implementations must allow for a null value.
         */
        void onImageClick(View view, ImageSet imageSet, Integer position);

        void onPreviewImage(String key, String value, boolean flag);

        void reportFPS(double fps);

        boolean isSearching();

        void onSearchResult(String query, boolean success);

        void onQueryChanged(String query);

        void onSearch(String query);

        void onLoadMore(String query);
    }

    String getQuery();

    void hideLoading();

    boolean isLoadingMore();

    /**
     * Paired with isLoadingMore, letting callers read and set the same loading-more flag.
     */
    void setLoadingMore(boolean loadingMore);

    void setQuery(String query);

    void setSearchEnabled(boolean enabled);

    void showEmptyState();

    void showErrorTip(String tip, int type);

    void showImageList(List<ChatInsideSearchImageViewData> dataList, boolean hasMore);

    void showLoading();

    void showResultHint(String hint, int type);
}
