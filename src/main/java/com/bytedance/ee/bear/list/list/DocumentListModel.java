/*
 * Declares a paged document source: loadData, refresh and loadMore start fetching, results are
 * published through the getDocuments LiveData, and outcomes go to the LoadCallback given to
 * setLoadCallback. hasMore tells whether another page can be requested.
 */
package com.bytedance.ee.bear.list.list;

import androidx.lifecycle.LiveData;

import com.bytedance.ee.bear.list.dto.Document;
import com.larksuite.framework.mvp.IModel;

import io.reactivex.Flowable;

import java.util.ArrayList;

import session.H5DefaultSession;

public interface DocumentListModel extends IModel {
    void loadData();

    void refresh();

    void loadMore();

    LiveData<ArrayList<Document>> getDocuments();

    interface LoadCallback {
        void onComplete();

        void onLoadError(Throwable throwable);

        void onRefresh(boolean success);

        void onPageLoaded(int page, boolean success);

        void onError(Throwable throwable);
    }

    void setLoadCallback(LoadCallback loadCallback);

    /***
     * @return 本次数据拉取是否成功
     */
    Flowable<Boolean> fetchDocuments(H5DefaultSession session, boolean isRefresh);

    boolean hasMore();
}
