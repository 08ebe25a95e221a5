/*
 * Contract for the member-selection model: it loads paged member data, runs member searches, and
 * keeps the map of selected items that the view reads back. Loads and chatter lookups report
 * through IGetDataCallback and searches through SearchCallback. buildSelectResult packs the
 * current state for display.
 */
package app.groupmember;

import android.os.Bundle;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IModel;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.service.impl.ChatMessageItem;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberInitData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberItem;

import java.util.List;
import java.util.Map;

import membersearch.SearchCallback;

public interface SelectMemberModel extends IModel {
    SelectResult buildSelectResult();

    /**
     * In the base model this reports whether the current search can page further, which is
     * separate from hasMore, which asks the member loader.
     */
    boolean canLoadMore2();

    void addMessage(ChatMessageItem chatMessageItem);

    void clearSearchResults();

    void getChatterInfo(String chatterId, String chatId, IGetDataCallback<Chatter> iGetDataCallback);

    SelectMemberData getSelectData();

    String getSearchKey();

    List<SelectMemberItem> getSearchResults();

    Map<String, SelectMemberItem> getSelectedItems();

    boolean hasMore();

    void initFromBundle(Bundle bundle, IGetDataCallback<SelectMemberInitData> iGetDataCallback);

    void loadInitialData(IGetDataCallback<SelectMemberData> iGetDataCallback);

    void loadSelectDataAsync(IGetDataCallback<SelectMemberData> iGetDataCallback);

    void removeMessage(ChatMessageItem chatMessageItem);

    void searchMembers(String key, SearchCallback<List<SelectMemberItem>> callback);

    void selectItem(SelectMemberItem selectMemberItem, boolean selected);

    void selectItems(List<SelectMemberItem> list, boolean selected);
}
