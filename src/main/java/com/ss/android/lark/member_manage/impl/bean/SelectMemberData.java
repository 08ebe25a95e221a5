/*
 * One state of the member picker's list: the loaded items, the selected ones by id, and whether
 * more pages remain, the list is editable and the first load is done.
 */
package com.ss.android.lark.member_manage.impl.bean;

import java.util.List;
import java.util.Map;

public class SelectMemberData {
    private final boolean hasMore;
    private final boolean editable;
    private final List<SelectMemberItem> items;
    private final Map<String, SelectMemberItem> selectedItems;
    private final boolean loaded;

    public SelectMemberData(boolean hasMore, boolean editable, List<SelectMemberItem> items,
            Map<String, SelectMemberItem> selectedItems, boolean loaded) {
        this.hasMore = hasMore;
        this.editable = editable;
        this.items = items;
        this.selectedItems = selectedItems;
        this.loaded = loaded;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isEditable() {
        return editable;
    }

    public List<SelectMemberItem> getItems() {
        return items;
    }

    public Map<String, SelectMemberItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
