/*
 * Declares what a document list screen must support: replacing or inserting Document rows, adding
 * and removing header views, and reporting row changes by position so that only the affected rows
 * redraw. Click and selection events go back to callers through the listener interfaces, each with
 * the Document at the reported position.
 */
package com.bytedance.ee.bear.list.list;

import android.view.View;

import com.bytedance.ee.bear.contract.AccountService;
import com.bytedance.ee.bear.list.dto.Document;

import java.util.List;

public interface DocumentListView {
    void setData(List<Document> list);

    int addHeaderView(View view);

    void insertDocument(int index, Document document);

    List<Document> getData();

    int getHeaderLayoutCount();

    int getItemCount();

    int getItemViewType(int position);

    void notifyItemRangeChanged(int from, int to, Object key);

    void notifyDataSetChanged();

    void notifyItemMoved(int from, int to);

    void notifyItemRangeInserted(int start, int count);

    void notifyItemRangeRemoved(int start, int count);

    void setEnableLoadMore(boolean enable);

    void scrollToPosition(int pos);

    void removeHeaderView(View view);

    void setAccount(AccountService.Account account);

    void setOnItemChildClickListener(OnItemChildClickListener listener);

    void setOnItemSelectListener(OnItemSelectListener listener);

    void setOnItemClickListener(ItemClickListener listener);

    /**
     * Handles child clicks, child long clicks and whole-item clicks, each with an isLongClick
     * flag; OnItemChildClickListener below carries only the child-click callback.
     */
    interface ItemClickListener {
        void onItemChildClick(View view, int position, Document data, boolean isLongClick);

        void onItemChildLongClick(View view, int position, Document data, boolean isLongClick);

        void onItemClick(View view, int position, Document data, boolean isLongClick);
    }

    interface OnItemChildClickListener {
        void onItemChildClick(View view, int position, Document data, boolean isLongClick);
    }

    interface OnItemSelectListener {
        void onItemSelect(Document data, boolean isSelect);
    }
}
