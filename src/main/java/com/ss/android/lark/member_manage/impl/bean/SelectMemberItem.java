/*
 * One member row of the member picker: the member's id and name, and whether it is selected and
 * may be changed.
 */
package com.ss.android.lark.member_manage.impl.bean;

public class SelectMemberItem {
    private final String id;
    private final String name;
    private boolean selected;
    private boolean editable = true;

    public SelectMemberItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
