/*
 * What the member picker hands back: the list state, search results, selected members, whether
 * all are selected, and how many are selected.
 */
package app.groupmember;

import com.ss.android.lark.member_manage.impl.bean.SelectMemberData;
import com.ss.android.lark.member_manage.impl.bean.SelectMemberItem;

import java.util.List;
import java.util.Map;

/**
 * Carries the member picker's outcome as one read-only bundle: the constructor stores five values
 * and each getter hands its value back. All fields are final, so a result never changes which
 * list, map or count it holds after construction.
 */
public class SelectResult {
    private final SelectMemberData selectData;
    private final List<SelectMemberItem> searchResults;
    private final Map<String, SelectMemberItem> selectedItems;
    private final boolean allSelected;
    /**
     * Taken as given rather than counted from selectedItems; nothing here checks that the two
     * agree.
     */
    private final int selectedCount;

    /**
     * Accepts any values, nulls included, without checks.
     */
    public SelectResult(SelectMemberData selectData, List<SelectMemberItem> searchResults,
            Map<String, SelectMemberItem> selectedItems, boolean allSelected, int selectedCount) {
        this.selectData = selectData;
        this.searchResults = searchResults;
        this.selectedItems = selectedItems;
        this.allSelected = allSelected;
        this.selectedCount = selectedCount;
    }

    public SelectMemberData getSelectData() {
        return selectData;
    }

    public List<SelectMemberItem> getSearchResults() {
        return searchResults;
    }

    public Map<String, SelectMemberItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public int getSelectedCount() {
        return selectedCount;
    }
}
