/*
 * Holds the state behind a member picker: pages of loaded members, search results, and a
 * synchronized, insertion-ordered map of selected members keyed by id. A subclass supplies the
 * DataLoadTask and the SearchParams. loadInitialData must run first, since hasMore, setSelectAll
 * and selectItem all go through the loader it creates. Single selection changes go through
 * selectItem, which updates the selected map, tells the loader, and mirrors the flag onto matching
 * items in both the loaded page list and the search results. A select-all mode tracks exclusions
 * in removedIds instead of listing every member.
 */
package app.groupmember;

import android.text.TextUtils;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.BaseModel;
import com.larksuite.framework.thread.CoreThreadPool;
import com.larksuite.framework.utils.CollectionUtils;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.service.impl.ChatMessageItem;
import com.ss.android.lark.im.sdk.service.ImSdkServices;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberInitData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import memberload.DataLoadTask;
import membersearch.SearchCallback;
import membersearch.SearchParams;

public abstract class BaseSelectMemberModel extends BaseModel implements SelectMemberModel {
    /**
     * Null until loadInitialData runs; the subclass creates it through createLoadTask.
     */
    protected DataLoadTask dataLoader;

    protected SelectMemberInitData initData;
    protected List<SelectMemberItem> pendingItems = new ArrayList();
    /**
     * Selected members keyed by id. wrapLoadCallback merges the loader's selections in, and
     * selectItem adds or removes single entries.
     */
    protected Map<String, SelectMemberItem> selectedItems = Collections.synchronizedMap(new LinkedHashMap());
    /**
     * When true, every chat member counts as selected except the ids in removedIds.
     */
    protected boolean enableSelectMode = false;
    /**
     * Starts empty and unloaded. wrapLoadCallback replaces it on the initial load, and
     * loadSelectData appends later pages to its item list.
     */
    protected SelectMemberData selectData = new SelectMemberData(false, false, new ArrayList(), new LinkedHashMap(), false);
    protected List<SelectMemberItem> searchResults = new ArrayList();
    /**
     * Ids deselected while select-all mode is on; buildSelectResult subtracts their count from the
     * chat's user count.
     */
    protected Set<String> removedIds = new HashSet();

    /**
     * Sets the flag only on the first search result with the same id; an empty result list is
     * skipped.
     */
    private void updateSearchItem(SelectMemberItem selectMemberItem, boolean selected) {
        if (!CollectionUtils.isEmpty(this.searchResults)) {
            for (SelectMemberItem searchItem : this.searchResults) {
                if (searchItem.getId().equals(selectMemberItem.getId())) {
                    searchItem.setSelected(selected);
                    return;
                }
            }
        }
    }

    /**
     * Copies the page data's editable flag onto each selected item, so the selected items in
     * buildSelectResult's result carry it.
     */
    private void applySelectFlags(SelectMemberData selectMemberData, Map<String, SelectMemberItem> map) {
        for (SelectMemberItem selectMemberItem : map.values()) {
            selectMemberItem.setEditable(selectMemberData.isEditable());
        }
    }

    /**
     * Same first-match update as updateSearchItem, applied to the accumulated page items so that
     * list rows stay in step with selectedItems.
     */
    private void updateSelectData(SelectMemberItem selectMemberItem, boolean selected) {
        List<SelectMemberItem> items = this.selectData.getItems();
        if (!CollectionUtils.isEmpty(items)) {
            for (SelectMemberItem dataItem : items) {
                if (dataItem.getId().equals(selectMemberItem.getId())) {
                    dataItem.setSelected(selected);
                    return;
                }
            }
        }
    }

    /**
     * Asks the loader for the next page. The page's items are appended to selectData's list, but
     * the caller receives only the new page, not the accumulated list.
     */
    private void loadSelectData(final IGetDataCallback<SelectMemberData> iGetDataCallback) {
        this.dataLoader.loadMore(getCallbackManager().wrapCallback(new IGetDataCallback<SelectMemberData>() {

            public void onSuccess(SelectMemberData selectMemberData) {
                BaseSelectMemberModel.this.selectData.getItems().addAll(selectMemberData.getItems());
                iGetDataCallback.onSuccess(selectMemberData);
            }

            public void onError(ErrorResult errorResult) {
                iGetDataCallback.onError(errorResult);
            }
        }));
    }

    /**
     * The mode and the loader are set, and removedIds is cleared, before the loop. Because
     * selectItem records removals only while the mode is on, deselecting everything with false
     * leaves removedIds empty. Only items that are already loaded get their flags changed here.
     */
    public void setSelectAll(boolean selectAll) {
        this.enableSelectMode = selectAll;
        this.dataLoader.setSelectAll(selectAll);
        this.removedIds.clear();
        SelectMemberData selectMemberData = this.selectData;
        if (selectMemberData != null) {
            for (SelectMemberItem selectMemberItem : selectMemberData.getItems()) {
                selectItem(selectMemberItem, selectAll);
            }
        }
    }

    @Override // app.groupmember.SelectMemberModel
    public void clearSearchResults() {
        this.searchResults.clear();
    }

    /**
     * Adapts the initial load: it rebuilds selectData from the delivered fields and merges the
     * delivered selections into selectedItems without dropping earlier entries. The caller then
     * receives the rebuilt selectData, and a null caller callback is tolerated.
     */
    protected IGetDataCallback<SelectMemberData> wrapLoadCallback(final IGetDataCallback<SelectMemberData> iGetDataCallback) {
        return new com.larksuite.framework.callback.WrappedGetDataCallback(new IGetDataCallback<SelectMemberData>() {

            public void onSuccess(SelectMemberData selectMemberData) {
                List<SelectMemberItem> items = selectMemberData.getItems();
                BaseSelectMemberModel.this.selectData = new SelectMemberData(selectMemberData.hasMore(), selectMemberData.isEditable(), items, selectMemberData.getSelectedItems(), selectMemberData.isLoaded());
                BaseSelectMemberModel.this.selectedItems.putAll(selectMemberData.getSelectedItems());
                IGetDataCallback callback = iGetDataCallback;
                if (callback != null) {
                    callback.onSuccess(BaseSelectMemberModel.this.selectData);
                }
            }

            public void onError(ErrorResult errorResult) {
                IGetDataCallback callback = iGetDataCallback;
                if (callback != null) {
                    callback.onError(errorResult);
                }
            }
        });
    }

    @Override // app.groupmember.SelectMemberModel
    public void loadSelectDataAsync(final IGetDataCallback<SelectMemberData> iGetDataCallback) {
        CoreThreadPool.getDefault().getCachedThreadPool().execute(new Runnable() {

            public void run() {
                BaseSelectMemberModel.this.loadSelectData(iGetDataCallback);
            }
        });
    }

    @Override // app.groupmember.SelectMemberModel
    public boolean hasMore() {
        return this.dataLoader.hasMore();
    }

    @Override // app.groupmember.SelectMemberModel
    public void getChatterInfo(String chatterId, String chatId, IGetDataCallback<Chatter> iGetDataCallback) {
        if (chatterId == null) {
            chatterId = "";
        }
        if (TextUtils.isEmpty(chatId)) {
            final IGetDataCallback<Chatter> wrapCallback = getCallbackManager().wrapCallback(iGetDataCallback);
            ImSdkServices.getChatterService().fetchChatter(chatterId, new IGetDataCallback<Chatter>() {

                public void onSuccess(Chatter chatter) {
                    wrapCallback.onSuccess(chatter);
                }

                public void onError(ErrorResult errorResult) {
                    wrapCallback.onError(errorResult);
                }
            });
            return;
        }
        final String requestedId = chatterId;
        final IGetDataCallback<Chatter> resultCallback = iGetDataCallback;
        ImSdkServices.getChatterService().fetchChatChattersByIds(chatId, Collections.singletonList(chatterId), getCallbackManager().wrapAndAddGetDataCallback(new IGetDataCallback<Map<String, ChatChatter>>() {

            public void onSuccess(Map<String, ChatChatter> map) {
                resultCallback.onSuccess(map.get(requestedId));
            }

            public void onError(ErrorResult errorResult) {
                resultCallback.onError(errorResult);
            }
        }));
    }

    @Override // app.groupmember.SelectMemberModel
    public void selectItem(SelectMemberItem selectMemberItem, boolean selected) {
        String id = selectMemberItem.getId();
        if (!selected && this.enableSelectMode) {
            this.removedIds.add(id);
        }
        if (selected && this.enableSelectMode) {
            this.removedIds.remove(id);
        }
        onItemSelectChanged(id, selected);
        if (selected && !this.selectedItems.keySet().contains(id)) {
            this.selectedItems.put(id, selectMemberItem);
        } else if (!selected && this.selectedItems.keySet().contains(id)) {
            this.selectedItems.remove(id);
        }
        this.dataLoader.updateSelectedItems(this.selectedItems);
        updateSelectData(selectMemberItem, selected);
        updateSearchItem(selectMemberItem, selected);
    }

    @Override // app.groupmember.SelectMemberModel
    public SelectMemberData getSelectData() {
        return this.selectData;
    }

    @Override // app.groupmember.SelectMemberModel
    public void loadInitialData(IGetDataCallback<SelectMemberData> iGetDataCallback) {
        // The loader receives the caller's callback wrapped by the callback manager and runs
        // itself as a Runnable on the cached pool.
        this.dataLoader = createLoadTask(getCallbackManager().wrapCallback(iGetDataCallback));
        CoreThreadPool.getDefault().getCachedThreadPool().execute(this.dataLoader);
    }

    protected String getChatId() {
        // Requires initData and its chat to be set, since it dereferences both.
        return this.initData.getChat().getId();
    }

    // Hook for subclasses; does nothing by default.
    protected void onItemSelectChanged(String id, boolean selected) {
    }

    @Override // app.groupmember.SelectMemberModel
    public String getSearchKey() {
        return getSearchParams().getSearchKey();
    }

    /**
     * Without select-all, the answer is false while the loader still has pages. Once all pages are
     * loaded, with items A and B and only A selected, B's missing map entry gives false. A null
     * item also gives false, and an empty item list gives true.
     */
    protected boolean isAllSelected() {
        if (this.enableSelectMode) {
            return this.removedIds.size() == 0;
        }
        if (hasMore()) {
            return false;
        }
        for (SelectMemberItem selectMemberItem : this.selectData.getItems()) {
            if (selectMemberItem == null || this.selectedItems.get(selectMemberItem.getId()) == null) {
                return false;
            }
        }
        return true;
    }

    @Override // app.groupmember.SelectMemberModel
    public Map<String, SelectMemberItem> getSelectedItems() {
        // Returns the live synchronized map, so callers see later changes and their edits reach
        // this model.
        return this.selectedItems;
    }

    @Override // app.groupmember.SelectMemberModel
    public List<SelectMemberItem> getSearchResults() {
        return this.searchResults;
    }

    /**
     * Keeps searchResults in step with the search: it is emptied when a search starts and replaced
     * by each result list after the flags are set.
     */
    protected SearchCallback<List<SelectMemberItem>> wrapSearchCallback(final SearchCallback<List<SelectMemberItem>> callback) {
        return new SearchCallback<List<SelectMemberItem>>() {

            @Override // membersearch.SearchCallback
            public void onSearchStart(String key) {
                BaseSelectMemberModel.this.searchResults = new ArrayList();
                SearchCallback outer = callback;
                if (outer != null) {
                    outer.onSearchStart(key);
                }
            }

            @Override // membersearch.SearchCallback
            public void onSearchError(String key, ErrorResult errorResult) {
                SearchCallback outer = callback;
                if (outer != null) {
                    outer.onSearchError(key, errorResult);
                }
            }

            public void onSearchResult(List<SelectMemberItem> list, String key) {
                for (SelectMemberItem selectMemberItem : list) {
                    String id = selectMemberItem.getId();
                    // An item shows as selected if its id is already in selectedItems or if
                    // select-all mode is on and the id is not in removedIds.
                    if (!BaseSelectMemberModel.this.selectedItems.keySet().contains(id) && !(BaseSelectMemberModel.this.enableSelectMode && !BaseSelectMemberModel.this.removedIds.contains(id))) {
                        selectMemberItem.setSelected(false);
                    } else {
                        selectMemberItem.setSelected(true);
                    }
                }
                BaseSelectMemberModel.this.searchResults = list;
                SearchCallback outer = callback;
                if (outer != null) {
                    outer.onSearchResult(list, key);
                }
            }
        };
    }

    @Override // app.groupmember.SelectMemberModel
    public boolean canLoadMore2() {
        // Search paging comes from SearchParams, separate from hasMore, which asks the member
        // loader.
        return getSearchParams().canLoadMore();
    }

    @Override // app.groupmember.SelectMemberModel
    public void addMessage(ChatMessageItem chatMessageItem) {
        ImSdkServices.getV2Service().addMessage(chatMessageItem);
    }

    @Override // app.groupmember.SelectMemberModel
    public void selectItems(List<SelectMemberItem> list, boolean selected) {
        if (list != null) {
            for (SelectMemberItem selectMemberItem : list) {
                // A null list is a no-op; null items and items with empty ids are skipped rather
                // than passed to selectItem.
                if (selectMemberItem != null && !TextUtils.isEmpty(selectMemberItem.getId())) {
                    selectItem(selectMemberItem, selected);
                }
            }
        }
    }

    protected abstract DataLoadTask createLoadTask(IGetDataCallback<SelectMemberData> iGetDataCallback);

    @Override // app.groupmember.SelectMemberModel
    public SelectResult buildSelectResult() {
        // In select-all mode with a chat, the count is derived: 50 chat users with 3 removed ids
        // gives 47. Otherwise it is the size of selectedItems.
        int size = this.selectedItems.size();
        if (this.enableSelectMode && this.initData.getChat() != null) {
            size = this.initData.getChat().getUserCount() - this.removedIds.size();
        }
        boolean isAllSelected = isAllSelected();
        applySelectFlags(this.selectData, this.selectedItems);
        return new SelectResult(this.selectData, this.searchResults, this.selectedItems, isAllSelected, size);
    }

    @Override // app.groupmember.SelectMemberModel
    public void removeMessage(ChatMessageItem chatMessageItem) {
        ImSdkServices.getV2Service().removeMessage(chatMessageItem);
    }

    public void updateChat(Chat chat) {
        // Replaces the chat on initData; buildSelectResult and getChatId read it from there
        // afterwards.
        this.initData.setChat(chat);
    }

    protected abstract SearchParams getSearchParams();
}
